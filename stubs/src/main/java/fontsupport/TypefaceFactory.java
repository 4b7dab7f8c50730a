// Stand-in for androidx.core's font internals (androidx.core:core, AAR only, renamed): typefaces made from fetched fonts.
package fontsupport;

import android.content.Context;
import android.graphics.Typeface;

import fontrequest.FontResult;

public final class TypefaceFactory {
    public static final Delegate delegate = new Delegate();

    private TypefaceFactory() {
    }

    /** Makes the typeface of the first font found; this stand-in reads none and gives the default. */
    public static final class Delegate {
        public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
            return Typeface.defaultFromStyle(style);
        }
    }
}
