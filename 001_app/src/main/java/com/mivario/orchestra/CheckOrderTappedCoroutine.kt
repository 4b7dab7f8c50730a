package com.mivario.orchestra

import kotlinx.coroutines.yield
import app.engine.WebEngine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CheckOrderTappedCoroutine(
    private val activity: MainActivity,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches as a coroutine block; the continuation is not used. */
    constructor(activity: MainActivity, index: Int, continuation: Continuation<*>?) : this(activity, index)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Waits for its turn before calling the engine; index must be valid for webEngines().
     */
    suspend operator fun invoke() {

        yield()
        (activity.getSections()[index] as WebEngine).checkOrderTapped()

    }
}

/**
 * The order on the page was checked: the page of this tab (the cart, the last tab) is loaded
 * again, so it and the cart count show the cart as it is now.
 */
fun WebEngine.checkOrderTapped() = reload()
