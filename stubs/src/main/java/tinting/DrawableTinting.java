// Stand-in for androidx.core's compat helpers (androidx.core:core, AAR only, renamed): drawable tinting.
package tinting;

import android.graphics.drawable.Drawable;

public final class DrawableTinting {
    private DrawableTinting() {
    }

    /** The platform's tinting. */
    public static final class TintApi {
        private TintApi() {
        }

        public static void setTint(Drawable drawable, int color) {
            drawable.setTint(color);
        }
    }
}
