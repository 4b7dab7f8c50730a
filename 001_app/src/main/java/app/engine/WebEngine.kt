/*
 * Lets callers drive one section's page: load, reload, go back or reset it, read its current and
 * starting URL, inject scripts and bridge objects, and attach or detach section listeners.
 * currentUrl may be null; startingUrl never is.
 */
package app.engine

import app.injection.Injection
import app.injection.JsInjectionSingleShot
import app.section.listeners.SectionListener
import jsbridge.JsBridge
import matching.UrlMatcher

/**
 * The web page of one section, as the screen and the page bridges reach it.
 */
interface WebEngine {
    /** URLs that [listener] matches are not loaded. */
    fun setListener(listener: UrlMatcher)
    fun closeDrawers()
    fun injectScriptFromBridge(o: JsInjectionSingleShot)
    fun addJsInterfaceFromBridge(jsInterface: JsBridge)
    fun addListener(listener: SectionListener)
    fun removeListener(listener: SectionListener)
    val currentUrl: String?
    val startingUrl: String
    fun loadUrl(url: String)
    fun handleInjection(injection: Injection)
    fun goBack()
    fun reset()
    fun reload()
}
