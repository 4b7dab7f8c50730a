/*
 * Combines writing and reading of T under a single descriptor declaration.
 */
package serialization;

public interface KSerializer<T> extends SerializationStrategy<T>, DeserializationStrategy<T> {

    @Override
    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor();
}
