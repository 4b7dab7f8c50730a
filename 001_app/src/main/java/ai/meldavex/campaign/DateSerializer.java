/*
 * Serializes java.util.Date as a single long of milliseconds since the epoch. It writes getTime()
 * and rebuilds the Date from the decoded long, so time zones play no part.
 */
package ai.meldavex.campaign;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

import java.util.Date;

public final class DateSerializer implements KSerializer<Date> {
    public static final DateSerializer INSTANCE = new DateSerializer();
    /**
     * Declared as a primitive LONG so formats write a plain number.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ai.meldavex.campaign.DateSerializer", PrimitiveKind.LONG.INSTANCE);

    private DateSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Date value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeLong(value.getTime());
    }

    @Override
    public Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Example: a decoded 1500 becomes a Date 1.5 seconds after the epoch, and negative values
        // give instants before it.
        return new Date(decoder.decodeLong());
    }
}
