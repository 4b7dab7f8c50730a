/*
 * Resources.getFont, available from API level 26, is called directly; an id that is not found
 * throws Resources.NotFoundException.
 */
package res;

import android.content.Context;
import android.graphics.Typeface;

/**
 * androidx.core's ResourcesCompat.getFont under its shortened package: the font resource, read
 * through the framework's Resources.getFont.
 */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
