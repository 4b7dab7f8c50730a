/*
 * Serializer for an open polymorphic base type T that stores the base class, an always-empty
 * annotation list and a descriptor computed on first use.
 */
package serialization;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public final class PolymorphicSerializer<T> extends AbstractPolymorphicSerializer<T> {
    public final kotlin.reflect.KClass<T> baseClass;
    public final kotlin.collections.EmptyList annotations;
    public final kotlin.Lazy descriptor;

    public PolymorphicSerializer(kotlin.reflect.KClass baseClass) {
        this.baseClass = (kotlin.reflect.KClass<T>) baseClass;
        this.annotations = kotlin.collections.EmptyList.INSTANCE;
        // PUBLICATION mode allows several threads to run the factory at once, but all of them get
        // the first value stored.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PolymorphicDescriptorFactory((PolymorphicSerializer<Object>) this));
    }

    @Override
    public final kotlin.reflect.KClass<T> getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        // The first call runs PolymorphicDescriptorFactory, and later calls return the cached
        // descriptor.
        return (kotlinx.serialization.descriptors.SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
