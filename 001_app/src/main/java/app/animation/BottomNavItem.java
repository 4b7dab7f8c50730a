/*
 * Holds a bottom-navigation entry's title and icon. The icon is resolved from a resource id when
 * one is set; otherwise the stored Drawable is returned.
 */
package app.animation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import content.ContextResources;

import drawables.DrawableResources;

public final class BottomNavItem {
    public Drawable drawable;
    public int resId;
    public String title;

    public BottomNavItem(String title) {
        this.title = "";
        this.title = title;
        this.resId = android.R.drawable.ic_lock_power_off;
    }

    public final Drawable loadDrawable(Context context) {
        int i = this.resId;
        // A resId of 0 skips the resource lookup and returns the stored drawable, which may be
        // null.
        if (i != 0) {
            try {
                return DrawableResources.getDrawable(context, i);
            } catch (Resources.NotFoundException unused) {
                // If the first lookup throws NotFoundException, the same id is retried through
                // ContextResources.DrawableApi.
                int fallbackResId = this.resId;
                Object lock = ContextResources.lock;
                return ContextResources.DrawableApi.getDrawable(context, fallbackResId);
            }
        }
        return this.drawable;
    }
}
