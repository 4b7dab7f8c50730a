/*
 * Turns an app-side definition into Koin's BeanDefinition through toKoin, wrapping the producer so
 * each Koin call reaches it with the scope and parameters as scope.Scope and Params. Any kind
 * other than 2 becomes Singleton, so 0 or 3 also give a single. qualifier and secondaryTypes stay
 * mutable, and toKoin reads their values at the time it is called.
 */
package definition;

import app.params.Params;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;

/**
 * A definition as the app's modules write it: scope qualifier, type, producer and kind (1 single,
 * 2 factory). toKoin() hands it to Koin, whose producer then gets the scope and parameters under
 * the app's names.
 */
public final class BeanDefinition<T> {
    public final Qualifier scopeQualifier;
    public final KClass primaryType;
    public Qualifier qualifier;
    public final Function2 definition;
    public final int kind;
    /**
     * Starts as Collections.emptyList(), which cannot be added to, so callers replace the list
     * instead.
     */
    public List secondaryTypes = Collections.emptyList();

    public BeanDefinition(Qualifier scopeQualifier, KClass primaryType, Function2 definition, int kind) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.definition = definition;
        this.kind = kind;
    }

    public org.koin.core.definition.BeanDefinition<T> toKoin() {
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, T> producer =
                (koinScope, parameters) -> (T) definition.invoke(new scope.Scope(koinScope), new Params(parameters));
        return new org.koin.core.definition.BeanDefinition<>(scopeQualifier, primaryType, qualifier, producer,
                kind == 2 ? Kind.Factory : Kind.Singleton, secondaryTypes);
    }
}
