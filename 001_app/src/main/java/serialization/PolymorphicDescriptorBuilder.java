/*
 * Builder callback that fills a class descriptor for PolymorphicDescriptorFactory. It adds two
 * required elements: "type" with the string descriptor, and "value" with a contextual descriptor
 * named after the base class's simple name. It then copies the serializer's annotations, which are
 * always the empty list.
 */
package serialization;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class PolymorphicDescriptorBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PolymorphicSerializer<Object> serializer;

    public PolymorphicDescriptorBuilder(PolymorphicSerializer<Object> polymorphicSerializer) {
        super(1);
        this.serializer = polymorphicSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        // Arguments: element name, its descriptor, no annotations, and false for not optional.
        builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
        PolymorphicSerializer<Object> polymorphicSerializer = this.serializer;
        // Example: for a base class Shape the value descriptor is named
        // "kotlinx.serialization.Polymorphic<Shape>", has contextual kind and no type parameters,
        // and its builder adds nothing.
        builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], descriptorBuilder -> kotlin.Unit.INSTANCE), CollectionsKt.emptyList(), false);
        kotlin.collections.EmptyList annotations = polymorphicSerializer.annotations;
        Intrinsics.checkNotNullParameter(annotations, "<set-?>");
        // PolymorphicSerializer always sets this to EmptyList.INSTANCE, so the descriptor ends up
        // with no annotations.
        builder.setAnnotations(annotations);
        return kotlin.Unit.INSTANCE;
    }
}
