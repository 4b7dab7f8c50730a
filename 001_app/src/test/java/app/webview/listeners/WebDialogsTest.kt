/*
 * Plays the page's side of the home tab's WebChromeClient, download listener and popup windows. JS
 * alerts, confirms and prompts open dialogs that press answers by clicking a button, and the
 * result objects record what reached them in answers. The second test covers the file chooser's
 * round trip through the activity result, the location prompt, window.open and a download.
 */
package app.webview.listeners

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.app.AlertDialog
import com.mivario.orchestra.idle
import com.mivario.orchestra.startMain
import com.mivario.orchestra.webView
import com.shop.orchestra.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What a page asks of the app: JS dialogs, files, location, new windows, downloads. */
@RunWith(RobolectricTestRunner::class)
class WebDialogsTest {
    private val host = "https://fr.shop.example/"
    private val answers = ArrayList<String?>()

    /**
     * Each completed result appends its string value, or ok when it carries none, as an alert's
     * does.
     */
    private fun result() = JsPromptResult { answers += (it as JsPromptResult).stringResult ?: "ok" }

    /**
     * Acts on the most recent dialog: fill may edit its views before the button is clicked, then
     * the main thread is idled.
     */
    private fun press(button: Int, fill: (Dialog) -> Unit = {}) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fill(dialog)
        dialog.getButton(button).performClick()
        idle(1)
    }

    @Test
    fun jsDialogsAnswerThePage() {
        val main = startMain().get()
        val home = main.webView(1)
        val chrome = shadowOf(home).webChromeClient!!
        // True means the app shows its own dialog instead of the WebView's default one.
        assertTrue(chrome.onJsAlert(home, host, "Ajouté au panier", result()))
        press(DialogInterface.BUTTON_POSITIVE)
        val confirm = result()
        chrome.onJsConfirm(home, host, "Supprimer ?", confirm)
        press(DialogInterface.BUTTON_NEGATIVE)
        // The negative button cancels the confirm; the final list shows the cancel adds nothing to
        // answers.
        assertTrue(shadowOf(confirm).wasCancelled())
        chrome.onJsPrompt(home, host, "Quantité", "1", result())
        // The prompt's answer is read from the dialog's value field, so 3 reaches the page.
        press(DialogInterface.BUTTON_POSITIVE) { it.findViewById<EditText>(R.id.value).setText("3") }
        assertEquals(listOf("ok", "3"), answers)
    }

    @Test
    fun filesLocationNewWindowsAndDownloads() {
        val main = startMain().get()
        val home = main.webView(1)
        val chrome = shadowOf(home).webChromeClient!!
        var files: Array<Uri>? = null
        chrome.onShowFileChooser(home, { files = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        })
        // The chooser's intent is answered as if a picker returned one photo; the app hands that
        // result's data URI to the page's callback.
        val chooser = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/1")))
        assertEquals(listOf(Uri.parse("content://photos/1")), files?.toList())

        var located: Boolean? = null
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission already granted, the callback runs before the assert, with allow
        // true.
        chrome.onGeolocationPermissionsShowPrompt(host) { _, allow, _ -> located = allow }
        assertEquals(true, located)

        // window.open of a shop page: the same-domain politic opens it in the tab itself.
        val transport = home.WebViewTransport()
        // The transport travels in the message's obj; onCreateWindow sets its webView to the
        // popup.
        chrome.onCreateWindow(home, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        val popup = transport.webView
        // The popup's first navigation is what the app takes over and reloads in the home view.
        shadowOf(popup).webViewClient.onPageStarted(popup, host + "p/7.html", null)
        assertEquals(host + "p/7.html", shadowOf(home).lastLoadedUrl)

        // A PDF sent as an attachment is handed to another app by its URL; if the assert fails,
        // its message lists every started URL.
        shadowOf(home).downloadListener.onDownloadStart(host + "facture.pdf", "", "attachment", "application/pdf", 100)
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.map { it.dataString }.toList()
        assertTrue(started.toString(), host + "facture.pdf" in started)
    }
}
