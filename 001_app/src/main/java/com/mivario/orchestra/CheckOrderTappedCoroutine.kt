package com.mivario.orchestra

import coroutines.CoroutineLauncher
import engine.WebEngine

class CheckOrderTappedCoroutine(
    private val activity: MainActivity,
    private val index: Int
) {
    /**
     * Waits for its turn before calling the engine; index must be valid for webEngines().
     */
    suspend operator fun invoke() {

        CoroutineLauncher.awaitTurn()
        (activity.webEngines()[index] as WebEngine).checkOrderTapped()

    }
}
