package serialization;

public interface DeserializationStrategy<T> {
    T deserialize(ga.c_2 decoder);

    fa.e_2 getDescriptor();
}
