package com.mivario.orchestra

import matching.UrlMatcher
import app.engine.WebEngine
import timber.log.Timber

/**
 * Intercepts navigation to the home page and marks a pending return to the home tab
 */
internal class UrlOverrideListener(
    private val engine: WebEngine,
    private val activity: MainActivity
) : UrlMatcher {

    /**
     * Consumes the navigation when the URL equals the configured home URL or section 1's base URL,
     * or ends with "/home": the engine steps back and the activity is flagged to return to tab 1
     * on logout. Any other URL returns false and loads normally.
     */
    override fun matches(url: String): Boolean {
        Timber.d("shouldOverrideUrl $url")
        return if (url == activity.getConfigManager().getHomeUrl() || url == activity.getSections()[1].startingUrl || url.endsWith(
                "/home"
            )
        ) {
            engine.goBack()
            activity.awaitingHomeLogin =
                true
            true
        } else false
    }
}
