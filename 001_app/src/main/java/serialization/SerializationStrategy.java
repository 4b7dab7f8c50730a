/*
 * Contract for writing a T to an Encoder, with a SerialDescriptor describing its shape.
 */
package serialization;

public interface SerializationStrategy<T> {
    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor();

    void serialize(kotlinx.serialization.encoding.Encoder encoder, T t);
}
