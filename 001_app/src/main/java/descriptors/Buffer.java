package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of a serialized structure, as the codec interfaces name it. */
public interface Buffer extends SerialDescriptor {
}
