// Stand-in for emoji2's internals (androidx.emoji2:emoji2, AAR only, obfuscated names): the font-request config and its
// loader.
package androidx.emoji2.text;

import android.content.Context;

import fontrequest.FontResult;

public class l_2 {
    /** Fetches the emoji font. */
    public static class a_2 {
    }

    /** Loads the emoji font once and hands the result to the callback. */
    public static class b_2 {
        public final Context a;
        public final a_2 c;
        public final Object d = new Object();
        public f_2.h_2 h;

        public b_2(Context context, a_2 fontProviderHelper) {
            this.a = context;
            this.c = fontProviderHelper;
        }

        /** Fetches the font; this stand-in has no font provider to ask. */
        public FontResult d() {
            return new FontResult(null, 1);
        }

        /** Drops the callback once loading ended. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }

        /** Starts loading. */
        public void c() {
        }
    }
}
