/*
 * Hosts the presenter-driven main screen. onCreate publishes the activity and a new
 * BrowserController to AppModules, builds the presenter around PresenterCallbacks and starts
 * loadConfig in the lifecycle scope. The presenter then calls back to fill the container with
 * section views, switch which one is visible and show or hide the splash overlay. onStart and
 * onStop arm and cancel a 100 ms DelayedTask on the main handler. Pending permission and
 * file-chooser requests wait in single callback fields until onRequestPermissionsResult or
 * onActivityResult releases them.
 */
package app.mainscreen

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppModules
import app.engine.WebEngine
import app.injection.Injection
import app.injection.InjectionBucket
import app.injection.JsInjectionSingleShot
import app.main.DelayedTask
import app.section.listeners.SectionListener
import app.webview.RequestInterceptor
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mivario.mobile.framework.MainScreenPresenter
import com.mivario.mobile.framework.data.login.LoginEventListener
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate
import com.mivario.mobile.framework.ui.browsers.InternalBrowser
import com.mivario.mobile.framework.ui.browsers.BrowserController
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.shop.orchestra.app.R
import download.FileDownloadDelegate
import jsbridge.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Identifiable
import org.json.JSONObject

/**
 * The main screen: the sections of the config in one container, one shown at a time, above the
 * tab bar. The presenter drives it through [PresenterCallbacks]; subclasses supply the config and
 * the hooks below.
 */
open class MainScreenActivity : AppCompatActivity() {
    /**
     * This is created with the activity, before onCreate, so it exists when the presenter is
     * built. As an inner class it reaches the activity's container, splash view and callback
     * fields.
     */
    @JvmField
    val presenterCallbacks = PresenterCallbacks()

    /**
     * Set in onCreate. getSections, clickTabByClass or currentTab called before that throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MainScreenPresenter

    /** Posts the 100 ms tick while [isStarted]. */
    @JvmField
    var handler: Handler? = null

    /**
     * True between onStart and onStop; in this class only those two methods write it.
     */
    @JvmField
    var isStarted = false

    /** The full-screen browser while one is shown; the tick keeps its injections running. */
    @JvmField
    var fullScreenBrowser: InternalBrowser? = null

    /**
     * The same instance is used for every post, so removeCallbacks(tick) cancels exactly the
     * pending post before a new one is queued.
     */
    private val tick = DelayedTask(0, this)
    /**
     * container and splashView are set in onCreate. Callbacks that touch them, such as showContent
     * or hideProgress, must not run before that.
     */
    private lateinit var container: ViewGroup
    private lateinit var splashView: View
    /**
     * Holds at most one waiting location request. A second request while one waits replaces it, so
     * only the latest caller hears the result.
     */
    private var locationCallback: ((Boolean) -> Unit)? = null
    /**
     * Holds the page currently waiting for a file choice. requestFileUpload answers an older one
     * with null before replacing it, so an earlier page is not left waiting.
     */
    private var fileCallback: ValueCallback<Array<Uri>?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The DI container builds the tab bar and the sections for the current activity.
        AppModules.activity = this
        // A new controller on each onCreate, so a recreated activity does not reuse the controller
        // of the one before it.
        AppModules.browserController = BrowserController()
        setContentView(R.layout.main_screen_activity)
        // The container is looked up right after setContentView; findViewById returns null before
        // the layout is set.
        container = findViewById(ai.meldavex.grow.R.id.container)
        // The handler is bound to the main looper, so the tick always runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        presenter = MainScreenPresenter(presenterCallbacks)
        // The splash covers the screen until the first page is ready (hideProgress).
        splashView = createSplashView()
        // addContentView stacks the splash over the layout from setContentView at full size, so it
        // covers the container.
        addContentView(splashView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Launched last, once the container and splash exist, because the presenter's callbacks
        // touch them. lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch { presenter.loadConfig() }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        // Removing first means a quick stop and start still leaves a single pending tick. The
        // first tick runs 100 ms after onStart.
        handler?.removeCallbacks(tick)
        handler?.postDelayed(tick, 100L)
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        // Cancels the queued tick, so nothing runs while the activity is stopped.
        handler?.removeCallbacks(tick)
    }

    /** Back goes to the presenter, which hands what nothing takes back to the system. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /** The file chooser's result goes to the page that asked for it (null when cancelled). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The file request is handled first. For a cancelled chooser, resultCode is not RESULT_OK,
        // takeIf yields null and the page receives null. Other codes are passed on only when data
        // is non-null, and getOrNull drops them if no section has the current index.
        if (requestCode == FILE_REQUEST) {
            // The chosen file, as FileChooserParams.parseResult gives it (that one needs the browser).
            fileCallback?.onReceiveValue(data?.data?.takeIf { resultCode == RESULT_OK }?.let { arrayOf(it) })
            // Cleared so that a later result cannot reach the same callback a second time.
            fileCallback = null
        } else if (data != null) {
            // Any other result, such as a barcode scan's, goes to the section of the current tab.
            presenter.sections.getOrNull(presenter.currentTab)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST) {
            // One grant is enough: with fine denied and coarse granted, any() finds the grant and
            // passes true. An empty grantResults, as from an interrupted request, gives false.
            locationCallback?.invoke(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
            // Cleared after each answer, so a later result with the same code does not call the
            // callback again.
            locationCallback = null
        }
    }

    /** The config JSON; null makes the presenter read the config file. Called off the main thread. */
    open fun provideConfig(): Any? = null

    /**
     * The presenter reads this through PresenterCallbacks.interceptors on every access, so by
     * default each read gets a new empty list.
     */
    open fun getInterceptors(): MutableList<RequestInterceptor> = mutableListOf()

    /** Injections by section index; -1 is the set for every section. */
    open fun getJsInjections(): Map<Int, List<Injection>> = emptyMap()

    open fun getJsInterfaces(): MutableList<JsBridge> = mutableListOf()

    open fun getLoginListeners(): List<LoginEventListener> = emptyList()

    /** Appended to the web views' user agent. */
    open fun buildUserAgent(): String = ""

    /**
     * This hook and onSectionsReady are empty here and are reached only through the matching
     * PresenterCallbacks methods.
     */
    open fun onLoginSectionReady() {}

    open fun onSectionsReady() {}

    /**
     * Called once in onCreate. The returned view becomes the full-screen overlay that showProgress
     * and hideProgress toggle.
     */
    open fun createSplashView(): View = ProgressBar(this)

    /** The sections' web engines in tab order. */
    fun getSections(): List<WebEngine> = presenter.sections.map { it.getWebEngine() }

    /** Clicks, in the page of the current tab, the first element with the CSS class [className]. */
    fun clickTabByClass(className: String) {
        // JSONObject.quote turns the class name into a JavaScript string literal with escapes, so
        // a name like a"b becomes "a\"b" and cannot break the script. If no element has the class,
        // the script does nothing.
        val script = "var tab = document.getElementsByClassName(${JSONObject.quote(className)})[0]; if (tab) { tab.click(); }"
        // An index with no section makes getOrNull return null, and nothing is injected.
        getSections().getOrNull(presenter.currentTab)?.injectScriptFromBridge(JsInjectionSingleShot(script))
    }

    inner class PresenterCallbacks : MainScreenPresenter.View {
        /** The hidden web view of a background login check, while one runs. */
        @JvmField
        var webView: CustomizableWebView? = null

        /**
         * This names the outer instance, so calls such as activity.getJsInjections() reach the
         * activity's open methods. An unqualified call to a method that has a same-named override
         * here, like getJsInjections or getJsInterfaces, would call itself without end.
         */
        private val activity = this@MainScreenActivity

        override val configFileName: String = "configuration.json"

        /**
         * provideConfig runs on the IO dispatcher. A null stays null; any other type that is not a
         * JsonObject fails the cast with ClassCastException.
         */
        override suspend fun getConfig(): JsonObject? =
            withContext(Dispatchers.IO) { provideConfig() as JsonObject? }

        override val defaultFileDownloadDelegate: FileDownloadDelegate =
            FileDownloadDelegate { url, _, _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }

        override val userDefinedFileDownloadDelegate: FileDownloadDelegate? = null

        /**
         * This and configUserAgent both call buildUserAgent on every read, so a subclass may
         * return different text over time.
         */
        override val userAgentSuffix: String
            get() = buildUserAgent()

        override val configUserAgent: String
            get() = buildUserAgent()

        override val interceptors: List<RequestInterceptor>
            get() = activity.getInterceptors()

        override val loginListeners: List<LoginEventListener>
            get() = activity.getLoginListeners()

        override fun getJsInjections(): Map<Int, List<Injection>> = activity.getJsInjections()

        override val jsFileNames: List<String> = emptyList()

        override val cssFileNames: List<String> = emptyList()

        override fun getPluginConfigs(): Map<String, JsonElement>? = null

        override fun getJsInterfaces(): List<JsBridge> = activity.getJsInterfaces()

        override val addedPlugins: List<Identifiable>? = null

        /**
         * null when the activity was started without a data URI.
         */
        override fun getDeepLinkUrl(): String? = intent?.dataString

        override fun shouldOverrideDeepLink(url: String): Boolean = false

        override fun requestLocationPermission(success: (Boolean) -> Unit) {
            // An existing grant is answered at once, without storing the callback or showing the
            // dialog.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                success(true)
            } else {
                locationCallback = success
                // Both precise and approximate location are requested; the answer comes back in
                // onRequestPermissionsResult under LOCATION_REQUEST.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST)
            }
        }

        override fun startLoggedInCheck(loginPage: String, loginCheckExecutor: InjectionBucket) {
            // Destroys any earlier hidden web view first, so at most one background check exists
            // at a time.
            completeLoggedInCheck()
            // This web view is never added to a layout. The bucket and user agent are set before
            // loadUrl so they already apply to the first load.
            webView = CustomizableWebView(activity).apply {
                setInjectionTome(loginCheckExecutor)
                setUserAgentSuffix(buildUserAgent())
                loadUrl(loginPage)
            }
        }

        /**
         * LOGIN_CHECK_DELAY is 5 * 60 * 1000 = 300000 ms.
         */
        override fun getLoginCheckDelay(): Long = LOGIN_CHECK_DELAY

        /** The pages keep their own style sheets; the config's CSS is injected as scripts. */
        override fun areCssInterceptorsEnabled(): Boolean = false

        override fun completeLoggedInCheck() {
            webView?.destroy()
            webView = null
        }

        override fun onLoginSectionReady() = activity.onLoginSectionReady()

        override suspend fun showOptionalUpdateScreen(url: String) {
            // This dialog can be dismissed; "Later" closes it and leaves the app as it is.
            AlertDialog.Builder(activity)
                .setMessage("A new version of the app is available.")
                .setPositiveButton("Update") { _, _ -> openUpdate(url) }
                .setNegativeButton("Later", null)
                .show()
        }

        /** The screen stays covered until the user leaves for the update. */
        override suspend fun showMandatoryUpdateScreen(url: String) {
            // setCancelable(false) stops back or an outside tap from dismissing the dialog, so the
            // only way out is Update, which opens the URL and then finishes the activity.
            AlertDialog.Builder(activity)
                .setMessage("This version of the app is no longer supported. Please update it.")
                .setCancelable(false)
                .setPositiveButton("Update") { _, _ ->
                    openUpdate(url)
                    finish()
                }
                .show()
        }

        private fun openUpdate(url: String) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        override fun showLogin(sectionView: View) {
            // Replaces whatever the container held, so only the login section is shown.
            container.removeAllViews()
            container.addView(sectionView)
        }

        override fun hideLogin() {
            container.removeAllViews()
        }

        override fun clearViews() {
            container.removeAllViews()
        }

        override fun onSectionsReady() = activity.onSectionsReady()

        override fun getSectionProgress(): View = ProgressBar(activity)

        override fun switchToTab(index: Int) {
            // For example, with three children and index 1, child 1 becomes VISIBLE and children 0
            // and 2 become GONE. An index out of range hides them all.
            for (i in 0 until container.childCount) {
                container.getChildAt(i).visibility = if (i == index) View.VISIBLE else View.GONE
            }
        }

        override fun showContent(sectionViews: List<View>) {
            container.removeAllViews()
            for (sectionView in sectionViews) {
                // Sections are added hidden, so none shows until switchToTab picks one.
                sectionView.visibility = View.GONE
                container.addView(sectionView)
            }
        }

        override fun showProgress() {
            splashView.visibility = View.VISIBLE
        }

        override fun hideProgress() {
            splashView.visibility = View.GONE
        }

        override fun hideFullScreenBrowser() {
            // Detached only when it has a ViewGroup parent; the reference is cleared either way.
            fullScreenBrowser?.let { (it.parent as? ViewGroup)?.removeView(it) }
            fullScreenBrowser = null
        }

        /**
         * Returns false when no full-screen browser is shown, or when its goBack returns false.
         */
        override fun onFullScreenBrowserBackButton(): Boolean = fullScreenBrowser?.goBack() ?: false

        override fun isShowingFullScreenBrowser(): Boolean = fullScreenBrowser != null

        override fun sendBackButtonClickToSystem() {
            // Finishing the activity stands in for the system's own back handling.
            finish()
        }

        override fun requestFileUpload(filePathCallback: ValueCallback<Array<Uri>?>, fileChooserParams: WebChromeClient.FileChooserParams?) {
            // A page still waiting on an earlier choice gets none.
            fileCallback?.onReceiveValue(null)
            fileCallback = filePathCallback
            // Without chooser params, a generic any-type GET_CONTENT intent is used.
            val intent = fileChooserParams?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            try {
                startActivityForResult(intent, FILE_REQUEST)
            } catch (e: ActivityNotFoundException) {
                // When no app can pick a file, the callback is cleared and answered with null at
                // once, so the page does not wait.
                fileCallback = null
                filePathCallback.onReceiveValue(null)
            }
        }

        override fun getSectionListeners(): Map<Int, List<SectionListener>> = emptyMap()

        override fun getBarcodeDelegates(): Map<Int, BarcodeDelegate> = emptyMap()
    }

    companion object {
        /**
         * The two request codes differ, so onRequestPermissionsResult and onActivityResult can
         * tell their own results apart from any others.
         */
        private const val LOCATION_REQUEST = 0x10C
        private const val FILE_REQUEST = 0x10D
        /** Time after the last page start before a background relogin check runs. */
        private const val LOGIN_CHECK_DELAY = 5 * 60 * 1000L
    }
}

/** Index of the tab shown now. */
fun MainScreenActivity.currentTab(): Int = presenter.currentTab
