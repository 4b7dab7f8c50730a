/*
 * Lists the value types a condition may compare and serializes them under lowercase names, such as
 * "number" for NUMBER. The nested $serializer converts by position, using the ordinal on write and
 * values()[index] on read. Both go through an EnumDescriptor built once in its static block, and
 * Companion.serializer exposes that instance.
 */
package ai.meldavex.campaign;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum ConditionValueType {
    STRING,
    NUMBER,
    BOOLEAN,
    DATE;

    public static final Companion Companion = new Companion(null);


    public static final class $serializer implements GeneratedSerializer<ConditionValueType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 4 and the order string, number, boolean, date must match the constants,
            // because positions, not names, link the descriptor to the enum.
            EnumDescriptor serialDesc = new EnumDescriptor("ai.meldavex.campaign.ConditionValueType", 4);
            serialDesc.addElement("string", false);
            serialDesc.addElement("number", false);
            serialDesc.addElement("boolean", false);
            serialDesc.addElement("date", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ConditionValueType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Example: "date" decodes to index 3, and values()[3] is DATE.
            return ai.meldavex.campaign.ConditionValueType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, ConditionValueType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // BOOLEAN has ordinal 2, which the encoder writes as the descriptor element "boolean".
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<ConditionValueType> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
