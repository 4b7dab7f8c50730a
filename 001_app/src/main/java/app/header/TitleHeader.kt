/*
 * Creates a single-line, centred TextView that holds the title, wraps its content and takes its
 * colour and size from the style. There is nothing to stop, so dispose is empty.
 */
package app.header

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigStyle

/**
 * A section title in the nav bar, in the style's title colour and size, on one line.
 */
class TitleHeader(private val context: Context, private val title: String, private val style: ConfigStyle) : HeaderController {
  override fun createTitleView(parent: ViewGroup): View = TextView(context).apply {
    text = title
    // Color.parseColor throws IllegalArgumentException when navBarTitleColor is not a colour
    // string it can parse.
    setTextColor(Color.parseColor(style.navBarTitleColor))
    // The TextView textSize setter takes scaled pixels (sp), so the title grows with the user's
    // font scale.
    textSize = style.navBarTitleFontSize
    gravity = Gravity.CENTER
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
    layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun dispose() {}
}
