/*
 * A suspend function object that takes a CoroutineScope, so it can be passed wherever a coroutine
 * body is expected. Each call builds a new CartButtonInflater from the three stored values and
 * suspends until inflate finishes; the scope is not used.
 */
package app.cart

import android.view.View
import app.config2.ConfigStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that styles a cart button's image (CartButtonInflater); the continuation Java
 * passes is not used.
 */
internal class CartButtonStyler(
    private val style: ConfigStyle,
    private val view: View,
    private val buttonStyle: NavbarButtonStyle,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CartButtonInflater(style, view, buttonStyle).inflate()
}
