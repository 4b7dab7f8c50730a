/*
 * Shows one of several NavBarButton states inside a single container, chosen on each resume by a
 * script run through the bound NavBarController. The script result, after removeQuotes, is matched
 * against each state's id. A result of "null" or an id with no match hides the container. A new
 * match replaces the shown child and moves the binding to it.
 */
package app.cart

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.actions.ButtonBinding
import app.actions.ScriptRequest
import com.shop.orchestra.app.R
import app.injection.ScriptCallback
import app.navbar.NavBarController
import app.webview.util.removeQuotes

public class MultiStateButton(
    context: AppCompatActivity,
    private val script: String,
    private val states: List<NavBarButton>,
    private val id: String?,
) : NavBarButton {
    private val container: FrameLayout =
        View.inflate(context, R.layout.multistate_button, null) as FrameLayout
    private var listener: ButtonBinding? = null

    private var activeState: NavBarButton? = null

    /**
     * The binding is cast to NavBarController, so any other non-null binding type throws here.
     * With no binding, no script runs.
     */
    override fun onResume() {
        (listener as NavBarController?)?.onEvent(
            ScriptRequest(
                script,
                { result: String, _: ScriptCallback ->
                    // A "null" result hides the button entirely
                    val makeInvisible = result.removeQuotes() == "null"
                    if (makeInvisible) {
                        container.visibility = View.GONE
                        clearChild()
                    } else {
                        // When several states share an id, the first one in list order wins.
                        val state = states.firstOrNull { it.id == result.removeQuotes() }
                        if (state != null) {
                            // If the result names the state already shown, its view and binding
                            // are left untouched.
                            if (state != activeState) {
                                container.visibility = View.VISIBLE

                                clearChild()
                                container.addView(state.view)
                                activeState = state
                                state.setCallback(listener)
                            }
                        } else {
                            container.visibility = View.GONE
                            clearChild()
                        }
                    }
                },
            ),
        )

        // Resumes whichever state is active at this moment, which is the earlier choice unless the
        // callback has already run.
        activeState?.onResume()
    }

    override fun getId(): String? = id

    override fun getView(): View {
        // Every state's view is added but kept invisible until the first script result. That
        // result's clearChild removes them all before adding the chosen one.
        container.visibility = View.INVISIBLE
        states.forEach { container.addView(it.view) }
        return container
    }

    override fun setCallback(binding: ButtonBinding?) {
        listener = binding
        activeState?.setCallback(binding)
    }

    /**
     * Unbinds the outgoing state before dropping it, so it no longer holds the listener.
     */
    private fun clearChild() {
        activeState?.setCallback(null)
        activeState = null
        container.removeAllViews()
    }

    override fun dispose() {
        listener = null
    }
}
