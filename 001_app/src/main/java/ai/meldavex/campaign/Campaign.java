/*
 * Holds one campaign as an immutable value and converts it to and from kotlinx.serialization
 * formats. Campaign and its nested Condition each pair a constructor-and-getter class with a
 * $serializer object, reached through its companion's serializer method. The descriptor numbers
 * the fields, and deserialize and serialize walk the same indices. Decoding accepts fields in any
 * order, fills absent optional fields with defaults, and throws when a required field is missing
 * or an unknown index appears. isActive applies the campaign's date window.
 */
package ai.meldavex.campaign;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A campaign served by the in-app server: an in-app message (shown from its downloaded page) or a
 * local notification (title and body), shown when one of its conditions is met between startDate
 * and endDate, after delay seconds. The fields travel under these names; type is the CampaignType
 * code, dates are epoch milliseconds.
 */
public final class Campaign {
    /**
     * A static holder, so Java callers reach the serializer as Campaign.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * One list serializer for Condition, shared by childSerializers, deserialize and serialize;
     * the raw cast gives it the List<Condition> type the field uses.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final KSerializer<List<Condition>> CONDITIONS = (KSerializer) new ArrayListSerializer<>(Condition.$serializer.INSTANCE);

    private final String id;
    private final CampaignType type;
    private final Date startDate;
    private final Date endDate;
    /**
     * Defaults to 0 when the input has no delay.
     */
    private final long delay;
    /**
     * When built by deserialize this is never null: it starts as an empty list and is replaced
     * only by a decoded one.
     */
    private final List<Condition> conditions;
    private final String title;
    private final String body;

    /**
     * The list is stored as given, without a copy, so later changes to the caller's list show
     * through getConditions.
     */
    public Campaign(String id, CampaignType type, Date startDate, Date endDate, long delay, List<Condition> conditions, String title, String body) {
        this.id = id;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.delay = delay;
        this.conditions = conditions;
        this.title = title;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public CampaignType getType() {
        return type;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public long getDelay() {
        return delay;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /** True when date lies between startDate and endDate; a missing bound is open. */
    public boolean isActive(Date date) {
        // Both bounds are inclusive. With startDate 10:00 and endDate 12:00, a date of exactly
        // 12:00 is active and 12:00:00.001 is not. A null date throws NullPointerException only
        // when at least one bound is set.
        return (startDate == null || !date.before(startDate)) && (endDate == null || !date.after(endDate));
    }

    @Override
    public String toString() {
        return "Campaign(id=" + id + ", type=" + type + ", conditions=" + conditions + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<Campaign> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * What a campaign waits for: an event of this type and name, or a change of the attribute or
     * device value called name, which with an operator must compare to value as valueType.
     */
    public static final class Condition {
        /**
         * A static holder for Condition's serializer, as Campaign.Companion is for Campaign's.
         */
        public static final ConditionCompanion Companion = new ConditionCompanion();

        private final ConditionType type;
        private final String name;
        private final ConditionValueOperator operator;
        private final ConditionValueType valueType;
        /**
         * Held as text whatever valueType says.
         */
        private final String value;

        public Condition(ConditionType type, String name, ConditionValueOperator operator, ConditionValueType valueType, String value) {
            this.type = type;
            this.name = name;
            this.operator = operator;
            this.valueType = valueType;
            this.value = value;
        }

        public ConditionType getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public ConditionValueOperator getOperator() {
            return operator;
        }

        public ConditionValueType getValueType() {
            return valueType;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "Condition(type=" + type + ", name=" + name + ", operator=" + operator + ", value=" + value + ")";
        }

        public static final class ConditionCompanion {
            private ConditionCompanion() {
            }

            public KSerializer<Condition> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Maps a Condition to five indexed elements and back.
         */
        public static final class $serializer implements GeneratedSerializer<Condition> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            static {
                // The second argument marks an element optional: only type, at index 0, is
                // required, and the other four decode as null when absent.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ai.meldavex.campaign.Campaign.Condition", INSTANCE, 5);
                desc.addElement("type", false);
                desc.addElement("name", true);
                desc.addElement("operator", true);
                desc.addElement("valueType", true);
                desc.addElement("value", true);
                descriptor = desc;
            }

            private $serializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Listed in index order to match the descriptor. The nullable wrappers let name,
                // operator, valueType and value carry an explicit null as well as be absent; type
                // accepts no null.
                return new KSerializer[]{ConditionType.Companion.serializer(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ConditionValueOperator.Companion.serializer()), BuiltinSerializersKt.getNullable(ConditionValueType.Companion.serializer()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return new KSerializer[0];
            }

            @Override
            public Condition deserialize(Decoder decoder) {
                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                ConditionType type = null;
                String name = null;
                ConditionValueOperator operator = null;
                ConditionValueType valueType = null;
                String value = null;
                while (true) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            type = input.decodeSerializableElement(desc, 0, ConditionType.Companion.serializer(), null);
                            break;
                        case 1:
                            name = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                            break;
                        case 2:
                            operator = input.decodeNullableSerializableElement(desc, 2, ConditionValueOperator.Companion.serializer(), null);
                            break;
                        case 3:
                            valueType = input.decodeNullableSerializableElement(desc, 3, ConditionValueType.Companion.serializer(), null);
                            break;
                        case 4:
                            value = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, null);
                            break;
                        default:
                            // An index the descriptor does not define throws instead of being
                            // skipped.
                            throw new UnknownFieldException(index);
                    }
                }
                // The structure is closed only after DECODE_DONE, once every element has been
                // consumed.
                input.endStructure(desc);
                // type is checked after the whole structure is read, so a missing type fails with
                // MissingFieldException naming the field and the serial name.
                if (type == null) {
                    throw new MissingFieldException("type", desc.getSerialName());
                }
                return new Condition(type, name, operator, valueType, value);
            }

            @Override
            public void serialize(Encoder encoder, Condition value) {
                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                output.encodeSerializableElement(desc, 0, ConditionType.Companion.serializer(), value.type);
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.name);
                output.encodeNullableSerializableElement(desc, 2, ConditionValueOperator.Companion.serializer(), value.operator);
                output.encodeNullableSerializableElement(desc, 3, ConditionValueType.Companion.serializer(), value.valueType);
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.value);
                output.endStructure(desc);
            }
        }
    }

    /**
     * Maps a Campaign to eight indexed elements and back, delegating conditions to CONDITIONS.
     */
    public static final class $serializer implements GeneratedSerializer<Campaign> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // id and type are required; startDate, endDate, delay, conditions, title and body are
            // optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ai.meldavex.campaign.Campaign", INSTANCE, 8);
            desc.addElement("id", false);
            desc.addElement("type", false);
            desc.addElement("startDate", true);
            desc.addElement("endDate", true);
            desc.addElement("delay", true);
            desc.addElement("conditions", true);
            desc.addElement("title", true);
            desc.addElement("body", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // delay uses a plain Long serializer and conditions a non-nullable list, so an
            // explicit null for either fails to decode, unlike the nullable dates, title and body.
            return new KSerializer[]{StringSerializer.INSTANCE, CampaignTypeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), LongSerializer.INSTANCE, CONDITIONS, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public Campaign deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String id = null;
            CampaignType type = null;
            Date startDate = null;
            Date endDate = null;
            // Defaults for absent optional fields: delay 0 and an empty conditions list, while the
            // dates, title and body stay null.
            long delay = 0;
            List<Condition> conditions = new ArrayList<>();
            String title = null;
            String body = null;
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        // Read as a plain string element, so an explicit null fails here rather
                        // than at the id check below.
                        id = input.decodeStringElement(desc, 0);
                        break;
                    case 1:
                        type = input.decodeSerializableElement(desc, 1, CampaignTypeSerializer.INSTANCE, null);
                        break;
                    case 2:
                        startDate = input.decodeNullableSerializableElement(desc, 2, DateSerializer.INSTANCE, null);
                        break;
                    case 3:
                        endDate = input.decodeNullableSerializableElement(desc, 3, DateSerializer.INSTANCE, null);
                        break;
                    case 4:
                        delay = input.decodeLongElement(desc, 4);
                        break;
                    case 5:
                        // A decoded list replaces the empty default.
                        conditions = input.decodeSerializableElement(desc, 5, CONDITIONS, null);
                        break;
                    case 6:
                        title = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, null);
                        break;
                    case 7:
                        body = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, null);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Required fields are checked after the loop, because the input may deliver them in
            // any order.
            if (id == null) {
                throw new MissingFieldException("id", desc.getSerialName());
            }
            if (type == null) {
                throw new MissingFieldException("type", desc.getSerialName());
            }
            return new Campaign(id, type, startDate, endDate, delay, conditions, title, body);
        }

        @Override
        public void serialize(Encoder encoder, Campaign value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.id);
            output.encodeSerializableElement(desc, 1, CampaignTypeSerializer.INSTANCE, value.type);
            output.encodeNullableSerializableElement(desc, 2, DateSerializer.INSTANCE, value.startDate);
            output.encodeNullableSerializableElement(desc, 3, DateSerializer.INSTANCE, value.endDate);
            output.encodeLongElement(desc, 4, value.delay);
            output.encodeSerializableElement(desc, 5, CONDITIONS, value.conditions);
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.title);
            output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.body);
            output.endStructure(desc);
        }
    }
}
