package cursors;

import descriptors.Buffer;

/** A structure descriptor whose primitive elements are read or written through a cursor. */
public interface Cursor2 extends Buffer {
}
