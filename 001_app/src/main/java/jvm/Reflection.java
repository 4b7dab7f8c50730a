package jvm;

import kotlin.reflect.KType;

/** A Kotlin type reference under the short name these files call; hands on to {@link kotlin.jvm.internal.Reflection}. */
public final class Reflection {
    private Reflection() {
    }

    public static KType c(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.typeOf(javaClass);
    }
}
