/*
 * Zero-argument callback that produces PolymorphicSerializer's descriptor. It builds an open
 * polymorphic descriptor named "kotlinx.serialization.Polymorphic" whose elements come from
 * PolymorphicDescriptorBuilder. It then wraps that descriptor with the base class as its context.
 */
package serialization;

import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PolymorphicDescriptorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PolymorphicSerializer<Object> serializer;

    public PolymorphicDescriptorFactory(PolymorphicSerializer<Object> polymorphicSerializer) {
        super(0);
        this.serializer = polymorphicSerializer;
    }

    @Override
    public final Object invoke() {
        PolymorphicSerializer<Object> polymorphicSerializer = this.serializer;
        SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new PolymorphicDescriptorBuilder(polymorphicSerializer));
        kotlin.reflect.KClass<Object> baseClass = polymorphicSerializer.baseClass;
        Intrinsics.checkNotNullParameter(baseClass, "context");
        // withContext attaches the base class to the descriptor, so lookups based on the
        // descriptor can find the class it stands for.
        return ContextAwareKt.withContext(descriptor, baseClass);
    }
}
