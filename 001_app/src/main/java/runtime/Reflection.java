/*
 * All three methods make the same getOrCreateKotlinClass call, so any of them can be used where a
 * KClass is wanted for a Java class; they differ only in name.
 */
package runtime;

import kotlin.reflect.KClass;

/** Kotlin class references under the names these files call; hands on to {@link kotlin.jvm.internal.Reflection}. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass classOf(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass kotlinClassOf(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass getClassReference(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
