/*
 * Exposes the scanner to page JavaScript under the name fa_barcode.
 */
package app.barcode

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import jsbridge.JsBridge

/**
 * Lets a page start a scan: window.fa_barcode.scan(template).
 */
class ScannerBridge(private val scanner: BarcodeScanner) : JsBridge {
    override fun getName(): String = "fa_barcode"

    @JavascriptInterface
    fun scan(template: String) {
        // JavaScript interface calls arrive on a WebView background thread, so the scan is posted
        // to the main thread; the call returns before the scan starts.
        Handler(Looper.getMainLooper()).post { scanner.scan(template) }
    }
}
