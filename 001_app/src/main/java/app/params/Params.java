/*
 * Rebuilds a Koin ParametersHolder from another holder's values and indexing flag, and adds a get
 * keyed by KClass that passes to getOrNull.
 */
package app.params;

import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;

/** The Koin parameters handed to a definition's producer. */
public final class Params extends ParametersHolder {
    public Params(ParametersHolder parameters) {
        super(parameters.get_values(), parameters.getUseIndexedValues());
    }

    /** The first parameter of type clazz, or null. */
    public Object get(KClass clazz) {
        return getOrNull(clazz);
    }
}
