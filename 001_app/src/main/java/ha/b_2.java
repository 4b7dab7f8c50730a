package ha;

import kotlin.reflect.KClass;

import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/**
 * kotlinx.serialization's AbstractPolymorphicSerializer with its base class read through
 * {@code b()}.
 */
public abstract class b_2<T> extends AbstractPolymorphicSerializer<T> {

    public abstract KClass<T> b();

    @Override
    public KClass<T> getBaseClass() {
        return b();
    }
}
