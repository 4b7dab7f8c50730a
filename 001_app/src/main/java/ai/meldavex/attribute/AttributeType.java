/*
 * Enumerates four attribute kinds, each tied to an integer code from 1 to 4, and lets fromInt turn
 * a code back into its constant.
 */
package ai.meldavex.attribute;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AttributeType {
    STRING(1),
    NUMBER(2),
    BOOLEAN(3),
    DATE(4);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AttributeType fromInt(int value) {
            // Nested conditionals test 1 through 4 in turn, so fromInt(3) yields BOOLEAN, while
            // any code outside 1 to 4, such as 0 or 5, yields null.
            return value != 1 ? value != 2 ? value != 3 ? value != 4 ? null : AttributeType.DATE : AttributeType.BOOLEAN : AttributeType.NUMBER : AttributeType.STRING;
        }
    }

    AttributeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
