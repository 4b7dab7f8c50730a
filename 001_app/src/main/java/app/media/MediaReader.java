/*
 * Holds SeekableStream, an InputStream over a byte array whose read position can be set anywhere
 * from 0 up to the array length, the end included, so data already in memory can be re-read or
 * skipped.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;

/**
 * Readers of media data.
 */
public final class MediaReader {
    private MediaReader() {
    }

    /**
     * A stream over bytes in memory that can move to any position with d.
     */
    public static class SeekableStream extends InputStream {
        private final byte[] data;
        private int position;

        public SeekableStream(byte[] data) {
            this.data = data;
        }

        @Override
        public int read() {
            // Masking with 0xFF turns the signed byte into 0 to 255, which keeps -1 free to mean
            // end of stream.
            return position < data.length ? data[position++] & 0xFF : -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            if (position >= data.length) {
                // A zero-length read returns 0 even at the end, as InputStream requires; any other
                // read there returns -1.
                return length == 0 ? 0 : -1;
            }
            int n = Math.min(length, data.length - position);
            System.arraycopy(data, position, buffer, offset, n);
            position += n;
            return n;
        }

        @Override
        public int available() {
            return data.length - position;
        }

        /** Moves to the position; past the end fails. */
        public void d(long target) throws IOException {
            if (target < 0 || target > data.length) {
                throw new IOException("Cannot seek to " + target);
            }
            position = (int) target;
        }
    }
}
