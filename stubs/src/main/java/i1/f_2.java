// Stand-in for androidx.core's ResourcesCompat (androidx.core:core, AAR only, obfuscated names): the callback
// of a font load.
package i1;

import android.graphics.Typeface;

public final class f_2 {
    private f_2() {
    }

    /** Told when the font is loaded. */
    public abstract static class e_2 {
        public abstract void d(Typeface typeface);
    }
}
