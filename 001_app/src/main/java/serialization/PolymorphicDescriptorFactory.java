package serialization;

import com.google.android.gms.internal.measurement.f2_2;

public final class PolymorphicDescriptorFactory extends r9.j_2 implements q9.a_2 {
    public final PolymorphicSerializer<Object> serializer;

    public PolymorphicDescriptorFactory(PolymorphicSerializer<Object> polymorphicSerializer) {
        super(0);
        this.serializer = polymorphicSerializer;
    }

    @Override
    public final Object invoke() {
        PolymorphicSerializer<Object> polymorphicSerializer = this.serializer;
        fa.f_2 descriptor = f2_2.g("kotlinx.serialization.Polymorphic", fa.c_2.a_2.a, new fa.e_2[0], new PolymorphicDescriptorBuilder(polymorphicSerializer));
        w9.b_2<Object> baseClass = polymorphicSerializer.baseClass;
        r9.i_2.f(baseClass, "context");
        return new fa.b_2(descriptor, baseClass);
    }
}
