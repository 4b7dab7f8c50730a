/*
 * Lists the kinds of trigger condition and serializes them under names that differ from the Java
 * constants, such as CUSTOM_EVENT as "CustomEvent". The nested $serializer holds one
 * EnumDescriptor built in its static block. Writes emit the constant's ordinal against that
 * descriptor, and reads turn the decoded index back into a constant through values().
 * Companion.serializer hands out the shared serializer instance.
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
public enum ConditionType {
    CUSTOM_EVENT,
    APPLICATION_EVENT,
    CAMPAIGN_EVENT,
    PRIVACY_EVENT,
    LOCATION_EVENT,
    ATTRIBUTE_CHANGE,
    DEVICE_INFO;

    public static final Companion Companion = new Companion(null);


    public static final class $serializer implements GeneratedSerializer<ConditionType> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Element order in this descriptor must match the constant declaration order, because
         * ordinals and values() indexes convert in both directions; reordering or inserting a
         * constant needs the same change below.
         */
        public static final SerialDescriptor descriptor;

        static {
            // The 7 passed here is the element count and must equal both the number of addElement
            // calls and the number of constants.
            EnumDescriptor serialDesc = new EnumDescriptor("ai.meldavex.campaign.ConditionType", 7);
            serialDesc.addElement("CustomEvent", false);
            serialDesc.addElement("ApplicationEvent", false);
            serialDesc.addElement("CampaignEvent", false);
            serialDesc.addElement("PrivacyEvent", false);
            serialDesc.addElement("LocationEvent", false);
            serialDesc.addElement("AttributeChange", false);
            serialDesc.addElement("DeviceInfo", false);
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
            // Enum values carry no nested fields, so there are no child serializers.
            return new KSerializer[0];
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ConditionType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Example: decoding "PrivacyEvent" yields index 3, and values()[3] is PRIVACY_EVENT.
            return ai.meldavex.campaign.ConditionType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, ConditionType value) {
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

        public final KSerializer<ConditionType> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
