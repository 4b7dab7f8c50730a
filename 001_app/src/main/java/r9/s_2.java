package r9;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Class and type references under the short names these files call; hands on to {@link Reflection}. */
public final class s_2 {
    private s_2() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** The mutable form of a collection type, as read back into a list that is then added to. */
    public static KType b(KType collectionType) {
        return Reflection.mutableCollectionType(collectionType);
    }

    public static KType c(Class<?> javaClass) {
        return Reflection.typeOf(javaClass);
    }

    /** The list type with the given element. */
    public static KType d(KTypeProjection element) {
        return Reflection.typeOf(List.class, element);
    }
}
