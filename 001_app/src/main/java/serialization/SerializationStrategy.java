package serialization;

public interface SerializationStrategy<T> {
    fa.e_2 getDescriptor();

    void serialize(ga.d_2 encoder, T t);
}
