/*
 * Inflates a navbar button layout, sends its clicks to a ClickDispatcher, pads it from the style
 * and loads its image in a coroutine. setCallback routes bindings through a SetupBehavior, which
 * the shorter constructor fills with NoOpListenerHolder.INSTANCE.
 */
package app.cart

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.actions.ButtonBinding
import com.shop.orchestra.app.R
import app.config2.ConfigStyle
import image.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.SetupBehavior
import ui.Factory
import ui.NoOpListenerHolder
import app.webview.util.dpToPx

public class ClickableButton(
    context: AppCompatActivity,
    image: ImageSource,
    secondaryImage: ImageSource?,
    onClick: Factory?,
    style: ConfigStyle,
    private val id: String?,
    private val setupBehavior: SetupBehavior,
) : NavBarButton {

    public constructor(
        context: AppCompatActivity,
        image: ImageSource,
        secondaryImage: ImageSource?,
        onClick: Factory?,
        style: ConfigStyle,
        id: String?,
    ) : this(context, image, secondaryImage, onClick, style, id, NoOpListenerHolder.INSTANCE)

    private val rootLayout: FrameLayout =
        View.inflate(context, R.layout.navbar_button, null) as FrameLayout
    @JvmField
    var listener: ButtonBinding? = null

    init {
        rootLayout.setOnClickListener(ClickDispatcher(this, 0, onClick))
        val padding = style.navBarButtonMargings.dpToPx(context)
        rootLayout.setPadding(padding, padding, padding, padding)

        val imageView: ImageView = rootLayout.findViewById(R.id.button_image)

        // The launch is not tied to this object, so getView can return the layout before its image
        // is set. Decoding runs on IO and the drawable is applied on Main.
        GlobalScope.launch(Dispatchers.Main) {
            val stateListDrawable = withContext(Dispatchers.IO) {
                StateListDrawable().apply {
                    secondaryImage?.let {
                        addState(intArrayOf(android.R.attr.state_pressed, 0), it.createDrawable())
                    }
                    // Added after the pressed entry because a state list takes the first match,
                    // and the wildcard matches every state.
                    addState(StateSet.WILD_CARD, image.createDrawable())
                }
            }
            style.navBarButtonColor?.let {
                // The tint covers both states. An unparseable color string makes parseColor throw
                // inside this coroutine.
                stateListDrawable.setTint(Color.parseColor(it))
            }

            imageView.setImageDrawable(stateListDrawable)
        }
    }

    override fun getId(): String? = id

    override fun getView(): View = rootLayout

    override fun onResume() {
        // Do nothing
    }

    /**
     * A non-null binding goes to setCallback. A null binding instead passes the previously held
     * listener, if any, to addCallback. In both cases the field ends up holding the new value.
     */
    override fun setCallback(binding: ButtonBinding?) {
        if (binding != null) {
            setupBehavior.setCallback(binding)
        } else {
            listener?.let { setupBehavior.addCallback(it) }
        }
        listener = binding
    }

    /**
     * Only drops the binding. The layout, its click listener and any running image load are left
     * as they are.
     */
    override fun dispose() {
        listener = null
    }
}
