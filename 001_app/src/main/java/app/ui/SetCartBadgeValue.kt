package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetCartBadgeValue(private val helper: CartBadgeHelper, private val value: String) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches as a coroutine block; the continuation is not used. */
    constructor(helper: CartBadgeHelper, value: String, continuation: Continuation<*>?) : this(helper, value)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator suspend fun invoke() {
        // The raw string is passed on; CartBadgeHelper parses and dedups it.
        helper.badgeState.emit(value)
    }
}
