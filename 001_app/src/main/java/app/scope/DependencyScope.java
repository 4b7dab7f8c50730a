/*
 * Resolves an object from its KClass, a qualifier and parameters, all untyped here.
 */
package app.scope;

import kotlin.reflect.KClass;

/** The scope a definition's producer resolves its dependencies from (implemented by scope.Scope). */
public interface DependencyScope {
    Object get(Object parameters, KClass clazz, Object qualifier);
}
