/*
 * Builds an ImageView sized from the style's title image width and height, converted from dp to
 * pixels. It then launches a coroutine that creates the drawable on the IO dispatcher and sets it
 * on the view from the main thread. The job is kept so dispose can cancel a load that is still
 * running.
 */
package app.header

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigStyle
import app.webview.util.dpToPx
import image.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An image title in the nav bar, of the style's title image size; the image loads in the
 * background.
 */
class ImageHeader(private val context: Context, private val image: ImageSource, private val style: ConfigStyle) : HeaderController {
  private var loading: Job? = null

  override fun createTitleView(parent: ViewGroup): View {
    val view = ImageView(context).apply {
      scaleType = ImageView.ScaleType.FIT_CENTER
      layoutParams = ConstraintLayout.LayoutParams(
        style.navBarTitleImageWidth.dpToPx(context),
        style.navBarTitleImageHeight.dpToPx(context)
      )
    }
    // Each createTitleView call overwrites loading, so dispose cancels only the latest load.
    // GlobalScope is not tied to the view's lifetime, which is why dispose matters.
    loading = GlobalScope.launch(Dispatchers.Main) {
      view.setImageDrawable(withContext(Dispatchers.IO) { image.createDrawable() })
    }
    return view
  }

  override fun dispose() {
    loading?.cancel()
  }
}
