// Stand-in for androidx.core's compat helpers (androidx.core:core, AAR only, renamed): a context's resources.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextResources {
    /** Guards the shared value of the resources. */
    public static final Object lock = new Object();

    private ContextResources() {
    }

    /** The platform's drawable loading. */
    public static final class DrawableApi {
        private DrawableApi() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
