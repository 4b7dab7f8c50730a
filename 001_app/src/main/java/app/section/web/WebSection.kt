/*
 * Hosts one web-backed section: it inflates the layout, wires the CustomizableWebView's page
 * callbacks into the WebPageController presenter, and answers the Section lifecycle calls. Page
 * events flow from the WebView listener to every SectionListener in presenter.listeners. The
 * presenter's loadState, loadingFlag, redirectFlag, readyFlag and nativeUrlQueue are state that
 * this class and WebSectionBridge both read and write. loadState leaves NOT_LOADED through
 * presenter.load(). It is set to LOADING_URL here when the WebView keeps a navigation, and it
 * moves to LOADING_HTML once progress passes the configured threshold. Back presses, scanner
 * activity results and stop notifications all branch on that state.
 */
package app.section.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.integration.android.IntentIntegrator
import com.shop.orchestra.app.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import app.main.ClickHandler
import app.main.SectionProgressHolder
import app.main.SectionStateObserver
import app.webview.PageStateListener
import app.webview.error.LoadError
import app.webview.util.forEachItem
import app.navbar.NavBar
import app.injection.JsInjectionSingleShot
import app.injection.ScriptCallback
import app.di.WebDependencies
import app.ui.VisibilityHelper
import app.barcode.BarcodeScanner
import app.barcode.NoBarcodeDelegate
import app.barcode.ScannerBridge
import app.state.ViewState
import app.nav.SectionNavAdapter
import jsbridge.JsBridge
import app.section.LoginSectionCallback
import app.section.Section
import app.actions.NavPresenter
import timber.log.Timber

/**
 * Constructing the section attaches it to host and sets up the WebView, zoom, refresh and drawers.
 * createView must still run to add the navbar, the scanner button and the scanner JS interface,
 * and to return rootView.
 */
@SuppressLint("SetJavaScriptEnabled")
abstract class WebSection(@JvmField val context: AppCompatActivity, @JvmField val sectionId: Int, @JvmField val host: NavBar, private val config: WebPageConfig, @JvmField val startingUrl: String) : Section, WebPageController.Host, NavPresenter, ScriptCallback, KoinComponent {
  @JvmField val injected: WebDependencies = get()
  @JvmField var callback: LoginSectionCallback? = null
  @JvmField val visibilityHelper = VisibilityHelper()
  private val bridge: WebSectionBridge = WebSectionBridge(this)
  val rootView: ViewGroup = View.inflate(context, R.layout.web_section, null) as ViewGroup
  @JvmField val webView: CustomizableWebView = rootView.findViewById(R.id.webView)
  val drawerLayout: DrawerLayout = rootView.findViewById(R.id.drawer_layout)
  val leftNavList: ListView = rootView.findViewById(R.id.nav_view_left)
  val rightNavList: ListView = rootView.findViewById(R.id.nav_view_right)
  val refreshLayout: SwipeRefreshLayout = rootView.findViewById(R.id.pull_to_refresh)
  @JvmField val progressContainer: ViewGroup = rootView.findViewById(R.id.web_progress_container)
  @JvmField val nativeViewContainer: ViewGroup = rootView.findViewById(R.id.section_native_view_container)
  private val overlayContainer: ViewGroup = rootView.findViewById(R.id.section_overlay_container)
  val navbarContainer: ViewGroup = rootView.findViewById(R.id.navbar_container)
  val presenter = WebPageController(this, sectionId, config)
  @JvmField var newWindowView: CustomizableWebView? = null
  val scanner = BarcodeScanner(context)
  init {
    host.attach(this)
    webView.setCustomPageStateListener(object : PageStateListener {
      override fun onPageStarted(url: String) {
        Timber.d("Starting url $url")
        presenter.listeners.forEachItem { it.onPageStarted(url) }
        // A new page start ends any pull-to-refresh spinner left by SectionRefreshListener.
        refreshLayout.isRefreshing = false
      }
      override fun onPageFinished(url: String) {
        Timber.d("Finishing url $url")
        // After a reset or redirect load (either flag set), the finished page wipes the WebView's
        // back stack, so canGoBack in onBackPressed cannot step to pages from before it. Both
        // flags are then cleared for the next load.
        if (presenter.loadingFlag || presenter.redirectFlag) {
          (presenter.view as WebSection).webView.clearHistory()
        }
        presenter.loadingFlag = false
        presenter.redirectFlag = false
        presenter.listeners.forEachItem { it.onPageFinished(url) }
      }
      override fun onProgressChanged(progress: Int, url: String) {
        val currentUrl = webView.url
        if (currentUrl != null) {
          presenter.listeners.forEachItem { it.onProgressChanged(currentUrl, progress) }
          // Once progress reaches the threshold, the loader hides, and the first such update in
          // LOADING_URL fires onPageLoaded and moves to LOADING_HTML. With a threshold of 80,
          // progress 50 only reports progress, 85 fires onPageLoaded, and a later 100 fires
          // nothing new.
          if (presenter.config.maxPercentageTransitionLoaderShown <= progress) {
            if (presenter.config.shouldShowTransitionLoader) {
              (presenter.view as WebSection).hideProgress()
            }
            if (presenter.loadState == LoadState.LOADING_URL) {
              presenter.listeners.forEachItem { it.onPageLoaded(currentUrl) }
              presenter.loadState = LoadState.LOADING_HTML
            }
          }
        }
      }
      override fun onReceivedHttpAuthRequest(handler: HttpAuthHandler, authHost: String?, realm: String?) {
        presenter.listeners.forEachItem { it.onHttpAuthRequest(handler, authHost, realm) }
      }
      override fun onReceivedSslError(error: SslError, handler: SslErrorHandler) {
        presenter.listeners.forEachItem { it.onSslError(error, handler) }
      }
      override fun onReceivedHttpError(errorResponse: WebResourceResponse) {
        presenter.listeners.forEachItem { it.onHttpError(errorResponse) }
      }
      override fun onWebError(error: LoadError?) {
        presenter.listeners.forEachItem { it.onError(error) }
      }
    })
    // Returning true keeps the WebView from loading the URL. When the presenter does not take it,
    // the WebView goes ahead, so the state becomes LOADING_URL.
    webView.setCustomShouldOverrideUrl { request: WebResourceRequest ->
      val handled = presenter.shouldOverrideUrl(request.url.toString())
      if (!handled) {
        presenter.loadState = LoadState.LOADING_URL
      }
      handled
    }
    webView.setCustomNewWindowListener { url: String, initialWebView: CustomizableWebView ->
      newWindowView = initialWebView
      presenter.openNewWindow(url)
    }
    webView.setUserAgentSuffix(config.userAgentSuffix)
    webView.setAllowPullToRefresh(config.allowPullToRefresh)
    // Both branches hide the on-screen zoom buttons; only pinch zoom support differs.
    if (config.shouldPreventZooming) {
      webView.settings.setSupportZoom(false)
      webView.settings.setDisplayZoomControls(false)
      webView.settings.setBuiltInZoomControls(false)
    } else {
      webView.settings.setSupportZoom(true)
      webView.settings.setBuiltInZoomControls(true)
      webView.settings.setDisplayZoomControls(false)
    }
    if (config.shouldPreventScrollingWhileLoading) {
      // Giving the overlay a click listener makes it clickable, so while it is shown it takes the
      // touches that would otherwise reach the WebView below.
      progressContainer.setOnClickListener(ClickHandler(0))
    }
    refreshLayout.setOnRefreshListener(SectionRefreshListener(this))
    // Both drawers start locked closed; setNavItems unlocks a side once that side has items.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, leftNavList)
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightNavList)
    val style = config.configStyle
    // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, which
    // would fail construction.
    leftNavList.divider = ColorDrawable(Color.parseColor(style.sideMenuDividerColor))
    leftNavList.dividerHeight = 1
    rightNavList.divider = ColorDrawable(Color.parseColor(style.sideMenuDividerColor))
    rightNavList.dividerHeight = 1
    val backgroundColor = style.sideMenuBackgroundColor
    leftNavList.setBackgroundColor(Color.parseColor(backgroundColor))
    rightNavList.setBackgroundColor(Color.parseColor(backgroundColor))
  }
  fun closeNativeView() {
    // Does nothing unless supportNativeSchemaUrls is on. Otherwise it hides the container, drops
    // its child through the bridge and brings back the host's buttons.
    if (ExperimentalFlags.get().supportNativeSchemaUrls) {
      bridge.section.nativeViewContainer.visibility = View.GONE
      bridge.setNativeView(null)
      host.showButtons()
    }
  }
  fun hideProgress() {
    progressContainer.setVisibility(View.GONE)
  }
  fun stopLoading() {
    webView.stopLoading()
  }
  override fun onPause() {
    // readyFlag feeds the check in onStopped. The WebView and its timers are paused only when
    // pauseWebViewsWhileNotShown is on.
    presenter.readyFlag = false
    if (ExperimentalFlags.get().pauseWebViewsWhileNotShown) {
      val view: CustomizableWebView = (presenter.view as WebSection).webView
      view.onPause()
      view.pauseTimers()
    }
  }
  override fun onResume() {
    presenter.readyFlag = true
    if (ExperimentalFlags.get().pauseWebViewsWhileNotShown) {
      val view: CustomizableWebView = (presenter.view as WebSection).webView
      view.onResume()
      view.resumeTimers()
    }
  }
  override fun setLocationDelegate(locationDelegate : SectionProgressHolder) {
    webView.setLocationDelegate(locationDelegate)
  }
  override fun setStateObserver(observer: SectionStateObserver) {
    presenter.stateObserver = observer
  }
  override fun getWebEngine(): WebSectionBridge {
    return bridge
  }
  override fun onShow() {
    presenter.takeIf { it.loadState == LoadState.NOT_LOADED }?.load()
  }
  override fun isReady() : Boolean {
    // Any state other than NOT_LOADED counts as ready, including LOADING_URL while the page is
    // still loading.
    return presenter.loadState != LoadState.NOT_LOADED
  }
  override fun createView(): View {
    navbarContainer.addView(host.createView(navbarContainer))
    // The scanner button is added only when barcodeScannerButtonPattern is set, and its clicks go
    // to SectionClickListener with that pattern.
    config.barcodeScannerButtonPattern?.let { feat->
      FloatingActionButton(context)
        .apply {
          setImageResource(R.drawable.barcode)
          backgroundTintList =
            context.resources.getColorStateList(R.color.fab_bg)
          setOnClickListener(SectionClickListener(this@WebSection, 0, feat))
          this@WebSection.rootView.findViewById<ViewGroup>(
            when (PositionTypes.values()[feat.position - 1]) {
              PositionTypes.TOP_LEFT -> R.id.feature_container_top_left
              PositionTypes.TOP_RIGHT -> R.id.feature_container_top_right
              PositionTypes.BOTTOM_LEFT -> R.id.feature_container_bottom_left
              PositionTypes.BOTTOM_RIGHT -> R.id.feature_container_bottom_right
            }).addView(this)
        }
    }
    // A WebView exposes an added interface only to pages loaded after the call, so the scanner
    // bridge reaches pages loaded after createView.
    addJsInterface(ScannerBridge(scanner))
    // The id is the hash of a string built from sectionId, so the same section gets the same id
    // each time.
    rootView.id = "Section $sectionId".hashCode()
    return rootView
  }
  override fun isInternalUrl(str: String): Boolean {
    // A URL is internal if it equals startingUrl exactly or if any matcher in config.handlesUrls
    // matches it.
    return str == startingUrl || config.handlesUrls.any { it.matches(str) }
  }
  override fun clearSection() {
    // Listeners are cleared before loading stops. Then the navbar host is disposed and the scanner
    // delegate is reset to NoBarcodeDelegate.
    presenter.listeners.clear()
    with(presenter.view as WebSection) {
      stopLoading()
      host.dispose()
      scanner.delegate = NoBarcodeDelegate
    }
  }
  override fun setCallback(callback: LoginSectionCallback) {
    this.callback = callback
  }
  override fun createState(): ViewState {
    return SectionState()
  }
  override fun handleResult(injection: JsInjectionSingleShot) {
    evaluateScript(
      injection.script,
      JsInjectionSingleShot.SingleShotResultHandler(injection)
    )
  }
  fun evaluateScript(
    script: String,
    resultHandler: (String, ScriptCallback) -> Unit
  ) {
    webView.evaluateJavascript(
      script,
      EvaluationCallback(
        resultHandler,
        this
      )
    )
  }
  /** Opens the side drawer on [side]. */
  fun openSideMenu(side: SideType) {
    drawerLayout.openDrawer(if (side == SideType.LEFT) Gravity.LEFT else Gravity.RIGHT)
  }
  fun setNavItems(side : SideType, items : List<NavItem>){
    val isEmptyMenu = items.isEmpty()
    val nav : ListView = when(side){
      SideType.LEFT->leftNavList
      SideType.RIGHT  ->rightNavList
    }
    // An empty list locks the drawer closed, as both drawers are at start; any items unlock it.
    drawerLayout.setDrawerLockMode(if (isEmptyMenu) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED, nav)
    nav.adapter = SectionNavAdapter(context, bridge, items, config.configStyle)
  }
  override fun onBackPressed(): Boolean {
    // The host is told about every back press, even when a drawer or the WebView then takes it.
    host.onBackPressed()
    if (drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
      bridge.closeDrawers()
      return true
    }
    // Returns whether the section consumed the press. During a normal load, a set loadingFlag
    // swallows the press; otherwise the WebView steps back behind the progress loader; otherwise
    // the first queued native URL loads. When none of these applies, false lets the caller handle
    // the press.
    return with(presenter) {
      when (loadState) {
        LoadState.NOT_LOADED -> false
        LoadState.LOADING_URL, LoadState.LOADING_HTML -> when {
          loadingFlag -> true
          (presenter.view as WebSection).webView.canGoBack() -> {
            showProgress()
            (presenter.view as WebSection).webView.goBack()
            true
          }
          nativeUrlQueue.isNotEmpty() -> {
            loadNative(nativeUrlQueue.first())
            true
          }
          else -> false
        }
        LoadState.LOADING_NATIVE_HTML, LoadState.LOADING_NATIVE_URL -> {
          // In a native state the current native URL leaves the queue. With [a, b] queued, back
          // removes a and loads b; a second back empties the queue and returns false.
          nativeUrlQueue.removeFirst()
          if (nativeUrlQueue.isEmpty()) {
            false
          } else {
            loadNative(nativeUrlQueue.first())
            true
          }
        }
      }
    }
  }
  override fun onStopped() {
    // The host is resumed and the WebView is told of a page update in two cases: the section is
    // ready in LOADING_HTML, or it is in LOADING_URL and either ready or
    // enableBackgroundContinuousInjectionsOnLoading is on. NOT_LOADED and the native states never
    // trigger it.
    if ((presenter.readyFlag && with(presenter) { loadState == LoadState.LOADING_HTML }) || (with(
        presenter
      ) { loadState == LoadState.LOADING_URL } && (presenter.readyFlag || ExperimentalFlags.get()
        .enableBackgroundContinuousInjectionsOnLoading))
    ) {
      (presenter.view as WebSection).host.onResume()
      (presenter.view as WebSection).webView.notifyPageUpdate()
    }
  }
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent): Boolean {
    // A scan only counts while scanner.template is non-empty and the result has contents. Unless
    // the delegate overrides processing, %@ in the template becomes the URI-encoded value from
    // delegate.onValue and the template is emptied, so one template yields one navigation. With
    // template scan?code=%@ and onValue returning a b, the URL is scan?code=a%20b.
    val loadUrl = when {
      scanner.template.isEmpty() -> null
      else -> IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        ?.takeIf { it.contents != null }?.let { result ->
          Timber.d("Scanned: ${result.contents}")
          scanner.delegate.shouldOverrideValueProcessing(
            result.contents,
            result.formatName
          ).takeIf { shouldOverride -> !shouldOverride }?.let {
            scanner.template
              .replace("%@", Uri.encode(scanner.delegate.onValue(result.contents, result.formatName)))
              .also { scanner.template = "" }
          }
        }
    }
    loadUrl?.let {
      presenter.navigate(it)
      return true
    }
    return false
  }
  fun addJsInterface(jsInterface : JsBridge){
    // The interface is recorded in webView.jsInterfaces and registered with the WebView under its
    // name, which is the global name page scripts use.
    webView.jsInterfaces.add(jsInterface)
    webView.addJavascriptInterface(jsInterface, jsInterface.name)
  }
}
