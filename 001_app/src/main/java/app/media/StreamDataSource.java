/*
 * Adapts a SeekableStream to the positioned-read contract of MediaDataSource. The position field
 * remembers where the stream stands after the last read, so reads that continue from there skip
 * the seek.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    /**
     * Stream offset after the last successful read, or -1 after a failure. A value of -1 makes the
     * next read seek without the end check.
     */
    public long position;
    public final MediaReader.SeekableStream stream;

    public StreamDataSource(MediaReader.SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 reports the size as unknown.
        return -1;
    }

    @Override
    public final int readAt(long offset, byte[] buffer, int posit, int size) {
        int n;
        if (size == 0) {
            n = 0;
        } else {
            if (offset < 0) {
                return -1;
            }
            try {
                // Seek only when the request does not continue the previous read
                if (position != offset) {
                    MediaReader.SeekableStream stream = this.stream;
                    // Rejects offsets past the known data: with position 100 and 50 bytes
                    // available, offset 160 is at or beyond 150, so the call returns -1 instead of
                    // seeking.
                    if (position >= 0 && offset >= stream.available() + position) {
                        return -1;
                    } else {
                        stream.d(offset);
                        position = offset;
                    }
                }
                // Caps the read at what the stream reports as available; for example, size 4096
                // with 1000 bytes available reads at most 1000.
                int s = size > stream.available() ? stream.available() : size;
                n = stream.read(buffer, posit, s);
                if (n < 0) {
                    position = -1;
                    return -1;
                }
                position += n;
            } catch (IOException e) {
                position = -1;
                return -1;
            }
        }
        return n;
    }
}
