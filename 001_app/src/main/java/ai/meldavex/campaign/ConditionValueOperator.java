/*
 * Lists the comparison operators a condition can use and serializes each one by its symbol, for
 * example GREATER_OR_EQUAL as ">=". The nested $serializer builds a single EnumDescriptor whose
 * element order mirrors the constants. serialize writes the ordinal, and deserialize indexes
 * values() with the decoded position. Companion.serializer returns that one instance.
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
public enum ConditionValueOperator {
    EQUAL,
    GREATER,
    LESS,
    GREATER_OR_EQUAL,
    LESS_OR_EQUAL;

    public static final Companion Companion = new Companion(null);


    public static final class $serializer implements GeneratedSerializer<ConditionValueOperator> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // 5 is the element count; both it and the order of the symbols must stay aligned with
            // the five constants.
            EnumDescriptor serialDesc = new EnumDescriptor("ai.meldavex.campaign.ConditionValueOperator", 5);
            serialDesc.addElement("==", false);
            serialDesc.addElement(">", false);
            serialDesc.addElement("<", false);
            serialDesc.addElement(">=", false);
            serialDesc.addElement("<=", false);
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
            // There are no child serializers because the enum holds no fields.
            return new KSerializer[0];
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ConditionValueOperator deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Example: input "<" is element 2, so values()[2] gives LESS.
            return ai.meldavex.campaign.ConditionValueOperator.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, ConditionValueOperator value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<ConditionValueOperator> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
