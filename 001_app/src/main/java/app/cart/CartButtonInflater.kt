/*
 * Builds a two-state image for the cart button's ImageView from a NavbarButtonStyle, tints it with
 * the configured color and sets the configured spacing as equal margins on every side.
 */
package app.cart

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.shop.orchestra.app.R
import app.config2.ConfigStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.webview.util.dpToPx

internal class CartButtonInflater(
    private val style: ConfigStyle,
    private val view: View,
    private val buttonStyle: NavbarButtonStyle,
) {
    suspend fun inflate() {
        // Only drawable creation runs on the IO dispatcher. The view work below runs back in the
        // caller's context, which must be the main thread.
        val stateListDrawable = withContext(Dispatchers.IO) {
            StateListDrawable().apply {
                buttonStyle.secondaryImage?.let {
                    addState(intArrayOf(android.R.attr.state_pressed, 0), it.createDrawable())
                }
                // A state list uses the first entry that matches, so this wildcard fallback must
                // come after the pressed entry or it would hide it.
                addState(StateSet.WILD_CARD, buttonStyle.image.createDrawable())
            }
        }

        style.navBarButtonColor?.let {
            stateListDrawable.setTint(Color.parseColor(it))
        }

        view.findViewById<ImageView>(R.id.cartButtonImage).apply {
            setImageDrawable(stateListDrawable)
            val padding = style.navBarButtonMargings.dpToPx(view.context)
            // The cast requires the parent to supply margin layout params. Start and end are set
            // to the same value so RTL-resolved margins match left and right.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = padding
                bottomMargin = padding
                leftMargin = padding
                rightMargin = padding
                marginStart = padding
                marginEnd = padding
            }
        }
    }
}
