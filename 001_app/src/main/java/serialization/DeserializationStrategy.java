/*
 * Contract for reading a T from a Decoder, with a SerialDescriptor describing the expected shape.
 */
package serialization;

public interface DeserializationStrategy<T> {
    T deserialize(kotlinx.serialization.encoding.Decoder decoder);

    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor();
}
