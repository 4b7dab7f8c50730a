package serialization;

public final class PolymorphicSerializer<T> extends ha.b_2<T> {
    public final w9.b_2<T> baseClass;
    public final g9.q_2 annotations;
    public final f9.f_2 descriptor;

    public PolymorphicSerializer(r9.d_2 baseClass) {
        this.baseClass = (w9.b_2<T>) baseClass;
        this.annotations = g9.q_2.q;
        this.descriptor = androidx.activity.k_2.C(new PolymorphicDescriptorFactory((PolymorphicSerializer<Object>) this));
    }

    @Override
    public final w9.b_2<T> b() {
        return this.baseClass;
    }

    @Override
    public final fa.e_2 getDescriptor() {
        return (fa.e_2) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
