/*
 * Each implementation decides how its image becomes a Drawable; callers get a new Drawable per
 * call.
 */
package image

import android.graphics.drawable.Drawable

/**
 * An image of the config, ready to be drawn. Loading may block, so callers build it off the main
 * thread.
 */
interface ImageSource {
    fun createDrawable(): Drawable
}
