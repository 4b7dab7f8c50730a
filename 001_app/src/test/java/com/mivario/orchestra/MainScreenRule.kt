/*
 * Helpers shared by the screen tests: starting MainActivity on a fresh app, draining the main
 * looper, reaching a section's web view, and replaying browser events into a web view's clients.
 * The ScriptLog shadow records every evaluateJavascript call together with its callback, so that a
 * test can answer the page's scripts itself. Tests that use scripts(), or read the log directly,
 * must register ScriptLog in @Config. Links are simulated by handing a hand-built request to the
 * web view client.
 */
package com.mivario.orchestra

import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts MainActivity for the stored country [country] as the splash screen does, with [url] as its
 * deep link, on a fresh app: the DI container outlives a test in the JVM, so it is started anew.
 */
fun startMain(country: String = "France", url: String? = null): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // Stopping Koin and clearing the coroutine utility's stored application lets app.onCreate()
    // start a new container. Without this, a second start in the same JVM would find a container
    // already started.
    org.koin.core.context.stopKoin()
    coroutines.CoroutineUtils.koinApplication = null
    app.onCreate()
    // The country is stored before the activity is built, so any code that reads the stored
    // country during creation finds it.
    app.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", 0).edit().putString("COUNTRY_NAME", country).commit()
    val intent = Intent(app, MainActivity::class.java).putExtra("com.orchestra.COUNTRY_CHOOSER", country)
    url?.let { intent.data = android.net.Uri.parse(it) }
    // setup() runs the activity through create, start, resume and visible before returning the
    // controller.
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idle()
    return controller
}

/** Lets work started off the main thread come back to it. */
fun idle(times: Int = 10) = repeat(times) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

/** The web view of the section at [index]. */
fun MainActivity.webView(index: Int): WebView = (getSections()[index] as app.section.web.WebSectionBridge).section.webView

/** Plays a page load in [webView] as the browser would: start, full progress, finish. */
fun loadPage(webView: WebView, url: String) {
    val browser = shadowOf(webView)
    // Only the client callbacks run; no page is fetched. The progress step is skipped when no
    // chrome client is set.
    browser.webViewClient.onPageStarted(webView, url, null)
    browser.webChromeClient?.onProgressChanged(webView, 100)
    browser.webViewClient.onPageFinished(webView, url)
    idle(2)
}

/** Keeps every script a web view evaluates (use with @Config(shadows = [ScriptLog::class])). */
@org.robolectric.annotation.Implements(WebView::class)
class ScriptLog : org.robolectric.shadows.ShadowWebView() {
    /**
     * Script text and callback pairs in evaluation order. The list only grows for as long as the
     * shadowed view lives.
     */
    val scripts = ArrayList<Pair<String, android.webkit.ValueCallback<String>?>>()

    @org.robolectric.annotation.Implementation
    override fun evaluateJavascript(script: String, callback: android.webkit.ValueCallback<String>?) {
        scripts += script to callback
        // Calling super keeps the base shadow's own handling of the script.
        super.evaluateJavascript(script, callback)
    }
}

/**
 * Only the script texts, in order. Extracting the shadow fails when ScriptLog is not registered.
 */
fun scripts(webView: WebView) = (org.robolectric.shadow.api.Shadow.extract<ScriptLog>(webView)).scripts.map { it.first }

/** A page's request for [url], as the browser hands it to the web view's client. */
fun request(url: String) = object : android.webkit.WebResourceRequest {
    override fun getUrl() = android.net.Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** Follows a link in [webView] as the browser does: true when the app took it. */
fun follow(webView: WebView, url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(url))
