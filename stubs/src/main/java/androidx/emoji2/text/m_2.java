// Stand-in for emoji2's internals (androidx.emoji2:emoji2, AAR only, obfuscated names): the emoji metadata read from the font file.
package androidx.emoji2.text;

import java.nio.MappedByteBuffer;

public class m_2 {
    public final MappedByteBuffer buffer;

    private m_2(MappedByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** Reads the metadata from the font file. */
    public static m_2 a(MappedByteBuffer buffer) {
        return new m_2(buffer);
    }
}
