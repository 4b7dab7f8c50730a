/*
 * Each method is a single call into kotlin.jvm.internal.Intrinsics, so the exceptions and their
 * messages are the Kotlin runtime's. A null value throws in the two checks, and
 * throwUninitializedProperty throws every time it is called.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime's null checks under the names these files call; hands on to {@link Intrinsics}. */
public final class Intrinsics2 {
    private Intrinsics2() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
