package serialization;

public interface KSerializer<T> extends SerializationStrategy<T>, DeserializationStrategy<T> {

    @Override
    fa.e_2 getDescriptor();
}
