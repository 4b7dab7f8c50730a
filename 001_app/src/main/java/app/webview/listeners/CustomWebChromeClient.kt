/*
 * Handles browser-chrome events for a CustomizableWebView, such as pop-up windows, JavaScript
 * dialogs, permission and geolocation prompts, full-screen video, progress and file choosing.
 * JavaScript alerts, confirms and prompts and web permission requests appear as AlertDialogs on
 * the view's context, and each dialog settles its pending result through a button or on cancel.
 * Other events go to delegates held by customWebView, with the default behaviour used where a
 * close-window delegate is missing. Pop-ups get a second CustomizableWebView that is stored in
 * wrappedView and handed back to WebView.
 */
package app.webview.listeners

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.shop.orchestra.app.R

class CustomWebChromeClient(val customWebView: CustomizableWebView) :
  WebChromeClient() {
  override fun onCreateWindow(
    view: WebView,
    dialog: Boolean,
    userGesture: Boolean,
    resultMsg: Message
  ): Boolean {
    val context = customWebView.context
    // The pop-up view copies the parent's user agent and sends downloads, page-state events and
    // URL overrides to listeners built around the parent customWebView.
    val wv = CustomizableWebView(context).apply {
      setDownloadListener(WebViewDownloadAdapter(customWebView))
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      settings.userAgentString = customWebView.settings.userAgentString
      supportsOpeningNewWindows = false

      setCustomPageStateListener(PageLoadCallback(customWebView))
      setCustomShouldOverrideUrl(ShouldOverrideUrlLambda(customWebView))
    }
    // Each new pop-up replaces whatever view wrappedView held before, so only the latest one is
    // kept here.
    customWebView.wrappedView = wv

    // transport.webView must be set before sendToTarget so WebView receives the new view, and
    // returning true reports that a window was created.
    val transport = resultMsg.obj as WebView.WebViewTransport
    transport.webView = customWebView.wrappedView
    resultMsg.sendToTarget()

    return true
  }

  override fun onGeolocationPermissionsShowPrompt(
    origin: String?,
    callback: GeolocationPermissions.Callback?
  ) {
    // With no callback or no location delegate the geolocation prompt is never answered.
    if (callback == null) return
    val locationDelegate = customWebView.locationDelegate ?: return
    // A null origin becomes an empty string, and passing false to the callback means the decision
    // is not retained.
    locationDelegate.requestLocationPermission(
      origin.orEmpty()
    ) { isGranted ->
      callback.invoke(origin.orEmpty(), isGranted, false)
    }
  }

  /**
   * Returning true means this client owns the dialog, so the JsResult is settled by the button
   * (confirm) or by dismissing the dialog (cancel).
   */
  override fun onJsAlert(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult
  ): Boolean {
    fun defaultJsAlert() {
      AlertDialog.Builder(customWebView.context)
        .setMessage(message)
        .setPositiveButton(R.string.js_positive) { _, _ -> result.confirm() }
        .setOnCancelListener { result.cancel() }
        .create()
        .show()
    }

    defaultJsAlert()
    return true
  }

  override fun onJsConfirm(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult
  ): Boolean {
    fun dialogConfirm() {
      AlertDialog.Builder(customWebView.context)
        .setMessage(message)
        .setPositiveButton(R.string.js_positive) { _, _ -> result.confirm() }
        .setNegativeButton(R.string.js_negative) { _, _ -> result.cancel() }
        .setOnCancelListener { result.cancel() }
        .create()
        .show()
    }
    dialogConfirm()
    return true
  }

  @SuppressLint("InflateParams")
  override fun onJsPrompt(
    view: WebView?,
    url: String?,
    message: String?,
    defaultValue: String?,
    result: JsPromptResult
  ): Boolean {
    fun dialogPrompt() {
      val inflater: LayoutInflater = LayoutInflater.from(customWebView.context)
      val promptView: View = inflater.inflate(R.layout.dialog_prompt, null)

      promptView.findViewById<TextView>(ai.meldavex.grow.R.id.message).text = message
      promptView.findViewById<EditText>(R.id.value).setText(defaultValue.orEmpty())

      AlertDialog.Builder(customWebView.context)
        .setView(promptView)
        .setPositiveButton(R.string.js_positive) { _, _ ->
          val value = promptView.findViewById<EditText>(R.id.value)
          // The field is read when the button is clicked, so an emptied field confirms an empty
          // string.
          result.confirm(value.text.toString())
        }
        .setNegativeButton(R.string.js_negative) { _, _ -> result.cancel() }
        .setOnCancelListener { result.cancel() }
        .create()
        .show()
    }
    dialogPrompt()
    return true
  }

  /**
   * A 10 by 10 ARGB_8888 bitmap starts fully transparent, so it serves as a blank poster.
   */
  override fun getDefaultVideoPoster(): Bitmap =
    Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

  /**
   * A close-window delegate, when set, replaces the default handling entirely.
   */
  override fun onCloseWindow(view: WebView?) {
    val delegate = customWebView.closeWindowDelegate
    if (delegate == null) {
      super.onCloseWindow(view)
    } else {
      delegate.invoke()
    }
  }

  override fun onHideCustomView() {
    super.onHideCustomView()
  }

  override fun onPermissionRequest(request: PermissionRequest) {
    // The message lists the requested resources separated by commas, and Grant approves all of
    // them together.
    AlertDialog.Builder(customWebView.context)
      .setMessage("${request.origin} requests access to: ${request.resources.joinToString()}")
      .setPositiveButton(R.string.js_positive) { _, _ -> request.grant(request.resources) }
      .setNegativeButton(R.string.js_negative) { _, _ -> request.deny() }
      .setOnCancelListener { request.deny() }
      .create()
      .show()
  }

  override fun onProgressChanged(view: WebView, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    // This is forwarded only when a page state listener is set. A null url becomes an empty string.
    customWebView.delegateHolder.pageStateListener?.onProgressChanged(newProgress, view.url.orEmpty())
  }

  /**
   * The variant with a code ignores it and uses the two-argument handler.
   */
  override fun onShowCustomView(
    view: View?,
    code: Int,
    callback: CustomViewCallback?,
  ) = onShowCustomView(view, callback)

  override fun onShowCustomView(
    view: View?,
    callback: CustomViewCallback?,
  ) {
    // Any full-screen view is reported hidden at once, so it is never shown.
    callback?.onCustomViewHidden()
  }

  override fun onShowFileChooser(
    webView: WebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams
  ): Boolean {
    // This always returns true, so the chrome delegate is responsible for invoking filePathCallback.
    return customWebView.chromeDelegate.onShowFileChooser(filePathCallback, fileChooserParams).let { true }
  }

  companion object {
    const val defaultCode = 0
  }
}
