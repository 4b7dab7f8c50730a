/*
 * getService and getSetOf give the instance or set itself, while the two provider methods give a
 * supplier to call later.
 */
package components;

import java.util.Set;
import java.util.function.Supplier;

/**
 * A container that hands out services by type: a supplier of the one instance, or of the set of
 * all instances bound to the type (null from getProvider when none is bound).
 */
public interface Lookup {
    Supplier getProvider(Class cls);

    Supplier getSetProvider(Class cls);

    Object getService(Class cls);

    Set getSetOf(Class cls);
}
