package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StickyFilterInjection(private val helper: StickyFilterHelper, private val value: String) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches as a coroutine block; the continuation is not used. */
    constructor(helper: StickyFilterHelper, value: String, continuation: Continuation<*>?) : this(helper, value)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator suspend fun invoke() {
        // Only "true", in any letter case, gives true; every other string, including an empty one,
        // gives false.
        helper.stickyFilterFlow.emit(value.toBoolean())
    }
}
