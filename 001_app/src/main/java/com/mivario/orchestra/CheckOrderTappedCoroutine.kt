package com.mivario.orchestra

import kotlinx.coroutines.yield
import app.engine.WebEngine

class CheckOrderTappedCoroutine(
    private val activity: MainActivity,
    private val index: Int
) {
    /**
     * Waits for its turn before calling the engine; index must be valid for webEngines().
     */
    suspend operator fun invoke() {

        yield()
        (activity.webEngines()[index] as WebEngine).checkOrderTapped()

    }
}
