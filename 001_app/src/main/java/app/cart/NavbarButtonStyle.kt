/*
 * Describes the cart button variants as a sealed class. Each variant carries the normal image and
 * optional pressed image that CartButtonInflater turns into a state list. Each also names its own
 * layout resource and can adjust the inflated view in bindView. The center, right and badge
 * variants pass their size in dp, converted to pixels, to addMargin on the cardButtonText view.
 * The badge variant also recolors that view's background.
 */
package app.cart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.shop.orchestra.app.R
import image.ImageSource
import app.webview.util.dpToPx
import app.webview.util.addMargin

internal sealed class NavbarButtonStyle(
    context: AppCompatActivity,
    val image: ImageSource,
    val secondaryImage: ImageSource?,
) {
    /**
     * Exposed as a Java field and typed as plain Context, which the subclasses use for their
     * dp-to-pixel conversions.
     */
    @JvmField
    val context: Context = context

    abstract val layoutId: Int

    /**
     * By default the view is left unchanged, and NoneButtonStyle keeps this default.
     */
    open fun bindView(view: View) {
        // Do nothing.
    }

    class NoneButtonStyle(context: AppCompatActivity, image: ImageSource, secondaryImage: ImageSource?) :
        NavbarButtonStyle(context, image, secondaryImage) {
        override val layoutId: Int
            get() = R.layout.navbar_cart_button_none
    }

    class CenterButtonStyle(
        context: AppCompatActivity,
        image: ImageSource,
        secondaryImage: ImageSource?,
        private val sizeDp: Float,
    ) : NavbarButtonStyle(context, image, secondaryImage) {
        override val layoutId: Int
            get() = R.layout.navbar_cart_button_center

        override fun bindView(view: View) {
            view.findViewById<TextView>(R.id.cardButtonText).apply {
                // The size is converted with the style's own context, not the view's.
                addMargin(sizeDp.dpToPx(this@CenterButtonStyle.context))
            }
        }
    }

    class RightButtonStyle(
        context: AppCompatActivity,
        image: ImageSource,
        secondaryImage: ImageSource?,
        private val sizeDp: Float,
    ) : NavbarButtonStyle(context, image, secondaryImage) {
        override val layoutId: Int
            get() = R.layout.navbar_cart_button_right

        override fun bindView(view: View) {
            view.findViewById<TextView>(R.id.cardButtonText).apply {
                addMargin(sizeDp.dpToPx(this@RightButtonStyle.context))
            }
        }
    }

    class BadgeButtonStyle(
        context: AppCompatActivity,
        image: ImageSource,
        secondaryImage: ImageSource?,
        private val sizeDp: Float,
        private val badgeColor: Int,
    ) : NavbarButtonStyle(context, image, secondaryImage) {
        override val layoutId: Int
            get() = R.layout.navbar_cart_button_badge

        override fun bindView(view: View) {
            // The text view's background must be a GradientDrawable or this cast throws. setColor
            // replaces its fill with badgeColor, which is a color value, not a resource id.
            view.findViewById<TextView>(R.id.cardButtonText).background.let {
                (it as GradientDrawable).setColor(badgeColor)
            }
            view.findViewById<TextView>(R.id.cardButtonText).apply {
                addMargin(sizeDp.dpToPx(this@BadgeButtonStyle.context))
            }
        }
    }
}
