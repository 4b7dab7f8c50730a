package registry;

import org.koin.core.qualifier.Qualifier;

/** The qualifier that names a scope. */
public interface Module extends Qualifier {
}
