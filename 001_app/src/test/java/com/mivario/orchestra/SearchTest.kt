/*
 * Checks the search section's bar and the interceptor that turns a product-search request into a
 * product page. The first test types into the bar, then follows the generated scripts and the scan
 * intent through to the home tab's web view. The second test runs the interceptor against a local
 * HTTP server that gives fixed answers. Each step reads the recorded scripts or the last loaded
 * URL.
 */
package com.mivario.orchestra

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.barcode.ScannerBridge
import com.shop.orchestra.app.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The search bar (Enter, QR button) and the product-search redirect. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class SearchTest {
    @Test
    fun enterSearchesTheShopAndQrScansIntoTheProductSearch() {
        val main = startMain().get()
        loadPage(main.webView(1), "https://fr.shop.example/")
        // Child 2 of the container is the search section, which holds the bar.
        val bar = main.findViewById<ViewGroup>(ai.meldavex.grow.R.id.container).getChildAt(2)
        main.presenter.selectTab(2)
        bar.findViewById<EditText>(R.id.editText).run {
            setText("chaise")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            // A key-down and key-up pair, as a real key press sends. The single() check below
            // proves that the pair runs the search only once.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        idle(2)
        // Submitting switches to the home tab, 1, where the search runs.
        assertEquals(1, main.presenter.currentTab)
        // One press searches once.
        val search = scripts(main.webView(1)).single { "general-search-input" in it }
        // The script puts the query in double quotes into the search field and ends by clicking
        // the submit button.
        assertTrue(search, "general-search-input').value = \"chaise\"" in search && search.endsWith("button.search-submit').click();"))

        bar.findViewById<View>(R.id.qrcode_button).performClick()
        // The QR button hands the page's scanner script a template URL whose %@ is later replaced
        // by the scanned code.
        assertEquals("window.fa_barcode.scan('https://fr.shop.example/product_search?ean=%@');", scripts(main.webView(1)).last())
        // The page's scanner script asks the app for the scan.
        (shadowOf(main.webView(1)).getJavascriptInterface("fa_barcode") as ScannerBridge).scan("https://fr.shop.example/product_search?ean=%@")
        idle(2)
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        // The scan result replaces %@ in the template, so product_search?ean=%@ becomes
        // product_search?ean=3017620422003.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "3017620422003").putExtra("SCAN_RESULT_FORMAT", "EAN_13"))
        assertEquals("https://fr.shop.example/product_search?ean=3017620422003", shadowOf(main.webView(1)).lastLoadedUrl)
    }

    @Test
    fun productSearchServesTheFirstHitOrTheHomePage() {
        // Port 0 picks a free port. The server answers the mapped paths with their text, answers
        // anything else with an empty body, and always returns status 200.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val pages = mapOf("/product_search?q=a" to """{"hits":[{"product_id":"c\\x-42"}]}""", "/product_search?q=b" to "{}", "/product_search?q=c" to """{"hits":[]}""", "/p/42.html" to "chair", "/" to "home")
        server.createContext("/") { ex ->
            val body = (pages[ex.requestURI.toString()] ?: "").toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val host = "http://127.0.0.1:${server.address.port}"
        var noHits = 0
        // Built with the product page prefix and the home URL; the callback counts each search
        // that gives no usable hit.
        val interceptor = SearchRedirectInterceptor("$host/p/", "$host/") { noHits++ }
        // The !! fails if the interceptor lets a request through unchanged.
        fun serve(query: String) = interceptor.shouldInterceptRequest(request("$host/product_search?q=$query"))!!.data.reader().readText()
        try {
            assertEquals("chair" to 0, serve("a") to noHits)
            assertEquals("home" to 1, serve("b") to noHits)
            // Query a has one hit and serves the page of that product, leaving the counter at 0.
            // Query b, with no hits field, and query c, with an empty hits list, both serve the
            // home page and raise the counter to 1 and then 2.
            assertEquals("home" to 2, serve("c") to noHits)
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
