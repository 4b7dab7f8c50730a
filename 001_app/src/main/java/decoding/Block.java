package decoding;

import kotlinx.serialization.encoding.CompositeDecoder;

/** The reader of one structure's elements, which beginBlock opens. */
public interface Block extends CompositeDecoder {
}
