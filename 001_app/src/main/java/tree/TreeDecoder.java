/*
 * One lookup: the block for a given descriptor; implementations decide how it opens.
 */
package tree;

import decoding.Block;
import descriptors.Buffer;

/** A decoder that opens a block for the structure of a descriptor. */
public interface TreeDecoder {
    Block getBlock(Buffer descriptor);
}
