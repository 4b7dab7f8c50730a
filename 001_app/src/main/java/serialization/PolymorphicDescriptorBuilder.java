package serialization;

import com.google.android.gms.internal.measurement.f2_2;

public final class PolymorphicDescriptorBuilder extends r9.j_2 implements q9.l_2 {
    public final PolymorphicSerializer<Object> serializer;

    public PolymorphicDescriptorBuilder(PolymorphicSerializer<Object> polymorphicSerializer) {
        super(1);
        this.serializer = polymorphicSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        fa.a_2 builder = (fa.a_2) obj;
        r9.i_2.f(builder, "$this$buildSerialDescriptor");
        fa.a_2.a(builder, "type", ha.k1_2.b);
        PolymorphicSerializer<Object> polymorphicSerializer = this.serializer;
        fa.a_2.a(builder, "value", f2_2.g("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.b() + ">", fa.j_2.a_2.a, new fa.e_2[0], fa.i_2.q));
        g9.q_2 annotations = polymorphicSerializer.annotations;
        r9.i_2.f(annotations, "<set-?>");
        builder.a = annotations;
        return f9.p_2.a;
    }
}
