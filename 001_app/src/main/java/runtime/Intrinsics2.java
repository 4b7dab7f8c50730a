/*
 * Several names reach one Intrinsics call: the two parameter checks behave the same, and so do the
 * three expression checks. Each check throws when value is null and names paramName or expression
 * in the message.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null and equality checks under the names these files call;
 * each hands on to {@link kotlin.jvm.internal.Intrinsics}.
 */
public final class Intrinsics2 {
    private Intrinsics2() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        // Throws when value is null, with no name in the message.
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        // True when both are null, otherwise first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    /** The text, then the value: {@code stringPlus(value, "prefix ")} gives "prefix value". */
    public static String stringPlus(Object value, String text) {
        // The order is swapped for Intrinsics, which takes the text first; a null value is
        // appended as "null".
        return Intrinsics.stringPlus(text, value);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws, reporting propertyName as read before it was set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
