/*
 * Serializes CampaignType as a bare integer through kotlinx.serialization, using getValue on write
 * and Companion.fromInt on read, so INAPP round-trips as 1 and NOTIFICATION as 2.
 */
package ai.meldavex.campaign;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class CampaignTypeSerializer implements KSerializer<CampaignType> {
    public static final CampaignTypeSerializer INSTANCE = new CampaignTypeSerializer();
    /**
     * Declares the wire shape as a primitive INT, so formats such as JSON write a number rather
     * than an object or a name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ai.meldavex.campaign.CampaignTypeSerializer", PrimitiveKind.INT.INSTANCE);

    private CampaignTypeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, CampaignType value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    @Override
    public CampaignType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoded code other than 1 or 2 makes fromInt throw, and that exception propagates to
        // the caller of deserialize.
        return CampaignType.Companion.fromInt(decoder.decodeInt());
    }
}
