// Stand-in for emoji2's internals (androidx.emoji2:emoji2, AAR only, obfuscated names): the emoji font and its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

public class n_2 {
    public final Typeface a;
    public final m_2 b;

    public n_2(Typeface typeface, m_2 metadata) {
        this.a = typeface;
        this.b = metadata;
    }
}
