/*
 * Exposes a WebSection to WebEngine callers by forwarding each call to the section's presenter,
 * WebView, drawer layout, native-view container or barcode scanner. It holds no state of its own
 * beyond the section reference and two lambdas. Every change therefore lands in the presenter
 * fields that WebSection's page callbacks also read and write.
 */
package app.section.web

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children

import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate

import app.injection.Injection
import app.injection.JsInjectionSingleShot
import jsbridge.JsBridge
import app.engine.WebEngine
import app.section.listeners.SectionListener
import matching.UrlMatcher
import app.barcode.NoBarcodeDelegate

class WebSectionBridge(val section: WebSection):WebEngine{
  override fun setListener(listener: UrlMatcher) {
    section.presenter.handledUrlMatcher  = listener
  }

  /** URLs that [router] matches are routed by it instead of loading here. */
  fun setUrlRouter(router: UrlMatcher) {
    section.presenter.interceptUrlMatcher = router
  }
  override fun closeDrawers() {
    section.drawerLayout.closeDrawer(Gravity.LEFT)
    section.drawerLayout.closeDrawer(Gravity.RIGHT)
  }

  override fun injectScriptFromBridge(o: JsInjectionSingleShot) {
    section.handleResult(o)
  }

  override fun addJsInterfaceFromBridge(jsInterface: JsBridge) {
    section.addJsInterface(jsInterface)
  }

  override fun addListener(listener: SectionListener) {
    section.presenter.listeners.add(listener)
  }

  override fun removeListener(listener: SectionListener) {
    section.presenter.listeners.remove(listener)
  }

  /**
   * May be null, as the WebView's url is before any page has loaded.
   */
  override val currentUrl: String?
    get() = section.webView.url
  override val startingUrl: String
    get() = section.startingUrl

  override fun loadUrl(url: String) {
    section.presenter.navigate(url)
  }

  override fun handleInjection(injection: Injection) {
    section.presenter.dispatchEvent(injection)
  }

  /**
   * Does nothing when view is already the container's first child. Otherwise it empties the
   * container and, for a non-null view, adds that view filling the container, so null just clears
   * it.
   */
  fun setNativeView(view: View?) {
    section.nativeViewContainer.let {
      if (it.children.firstOrNull() != view) {
        it.removeAllViews()
        view?.let {
          it.layoutParams =
            FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT
            )
          section.nativeViewContainer.addView(it)
        }
      }
    }
  }

  val reloadAction: () -> Unit = {
    section.webView.reload()
  }
  /**
   * Setting loadingFlag makes the next onPageFinished in WebSection clear the WebView history, and
   * clearing nativeUrlQueue drops queued native pages. After load(), back navigation therefore
   * cannot return to pages from before the reset.
   */
  val resetAction: () -> Unit = {
    section.presenter.loadingFlag = true
    section.presenter.nativeUrlQueue.clear()
    section.presenter.load()
  }

  override fun reset() {
    section.presenter.loadingFlag = true
    section.presenter.nativeUrlQueue.clear()
    section.presenter.load()
  }

  /**
   * A null delegate falls back to NoBarcodeDelegate, the same value clearSection sets.
   */
  fun setBarcodeDelegate(delegate: BarcodeDelegate?) {
    section.scanner.delegate = delegate ?: NoBarcodeDelegate
  }

  fun resetNavigation() {
    resetAction()
  }

  override fun goBack() {
    section.webView.goBack()
  }

  override fun reload() {
    reloadAction()
  }
}
