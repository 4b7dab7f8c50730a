package pb;

import kotlin.reflect.KClass;

/** The scope a definition's producer resolves from, under its short name (implemented by scope.Scope). */
public interface h_2 {
    Object a(Object parameters, KClass clazz, Object qualifier);
}
