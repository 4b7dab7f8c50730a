/*
 * Maps a config image to an ImageSource that builds its Drawable only when createDrawable is
 * called. A local image is looked up as a drawable resource by name in the app's own package. A
 * remote image is downloaded and decoded on the calling thread. Any other ConfigImage kind is
 * rejected when map is called.
 */
package app.mapper

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.config2.LocalConfigImage
import app.config2.RemoteConfigImage
import app.image.ConfigImage
import image.ImageSource
import java.net.URL

/**
 * Turns the config's images into drawable sources: a local image is the app's drawable of that
 * name, a remote one is fetched from its URL.
 */
class ImageMapper(private val context: Context) {
    fun map(image: ConfigImage): ImageSource = when (image) {
        is LocalConfigImage -> LocalImage(context, image.name)
        is RemoteConfigImage -> RemoteImage(context, image.url)
        else -> throw IllegalArgumentException("No drawable for $image")
    }

    private class LocalImage(private val context: Context, private val name: String) : ImageSource {
        override fun createDrawable(): Drawable {
            // getIdentifier returns 0 when no drawable has that name, so the require throws
            // IllegalArgumentException instead of passing 0 on.
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            require(id != 0) { "No drawable named $name" }
            return context.getDrawable(id)!!
        }
    }

    private class RemoteImage(private val context: Context, private val url: String) : ImageSource {
        override fun createDrawable(): Drawable =
            URL(url).openStream().use { BitmapDrawable(context.resources, BitmapFactory.decodeStream(it)) }
    }
}
