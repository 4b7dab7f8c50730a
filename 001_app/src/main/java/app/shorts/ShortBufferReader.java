package app.shorts;

import app.core.KeystoreCipher;

import java.nio.ByteBuffer;

public class ShortBufferReader {

    public ByteBuffer buffer;
    /**
     * Offsets are added to base; length bounds the index only and is independent of the buffer's
     * own limit.
     */
    public int base;
    public int length;
    public int position;

    public ShortBufferReader() {
        // Creates the shared instance on first use.
        if (KeystoreCipher.instance == null) {
            KeystoreCipher.instance = new KeystoreCipher();
        }
    }

    // Reads the short at base + index, or 0 when index is not below length.
    public final int readShort(final int index) {
        return index < length ? buffer.getShort(base + index) : 0;
    }

}
