// Stand-in for androidx.core's compat helpers (androidx.core:core, AAR only, renamed): drawables from resources, in the
// context's theme.
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
