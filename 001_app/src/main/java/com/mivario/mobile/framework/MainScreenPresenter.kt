/*
 * Runs the main screen as a state machine: it loads the app config, and on each config-ready event
 * it resets the shared registries, registers the JS and CSS files, injections, interceptors,
 * bridges and login listeners, then shows the login section. When that section reports login
 * complete, it builds the content sections and tab bar, opens a matching deep link, and loads the
 * sections tier by tier through a shared countdown. The fields config, sections, currentTab, state
 * and viewController are shared by all of these steps. loadConfig has to run before the callbacks
 * that read the lateinit config and viewController, and tab indices are positions in sections.
 */
package com.mivario.mobile.framework

import app.main.DataReader
import app.main.ErrorCallback
import app.main.FirstPageReadyCallback
import app.main.LoadTimeUpdater
import app.main.PageLoadHandler
import app.main.PageLoadedCallback
import app.main.SectionProgressHolder
import app.main.StateListener
import app.main.TaskHolder
import app.main.UrlRouter
import app.tabs.TabBarController
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.annotation.Keep
import biometrics.BiometricsCallback
import biometrics.BiometricsManager
import app.section.web.WebSection
import app.section.web.WebSectionBridge
import app.section.WebSectionPage
import app.section.Section
import model.Identifiable
import com.mivario.mobile.framework.data.login.LoginEventListener
import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate
import com.google.gson.JsonObject
import app.config2.Config
import app.config2.ConfigLogin
import app.config2.ConfigLoginForcePreLogin
import app.config2.ConfigLoginPersistent
import app.webview.RequestInterceptor
import app.tabbar.TabBarView
import app.injection.Injection
import app.injection.InjectionBucket
import app.injection.InjectionRegistry
import app.injection.InjectionRepository
import app.injection.InjectionRegistryImpl
import app.core2.WebChromeDelegate
import app.core2.CartObserverRegistry
import app.core2.CartRepository2
import app.core2.CartStorage
import app.core2.Clock
import app.core2.ConfigListener
import app.core2.ConfigReadyListener
import app.core2.ConnectionStatusView
import app.core2.ContentStore
import app.core2.MandatoryUpdateInfo
import app.core2.OptionalUpdateInfo
import app.core2.UpdateInfo
import app.core2.ItemCollection
import app.core2.ScreenSubview
import app.core2.WebViewEventListeners
import app.core2.WebViewPluginApi
import jsbridge.JsBridge
import api.ApiClient
import api.AppConfig
import login.LoginRedirector
import app.section.listeners.SectionListener
import sectionevents.SectionLoginListener
import logging.Logger2
import css.CssInterceptorManager
import plugin.PluginFactory
import loginsection.LoginSection
import app.section.LoginSectionCallback
import app.navbar.TabListener
import mainscreen.LoginStatusListener
import app.mainscreen.MainScreenActivity
import app.mainscreen.ConfigLoadedCallback
import controller.ViewController
import controller.ViewControllerHolder
import app.builder.SectionsBuilder
import download.FileDownloadDelegate
import tracking.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Every collaborator field below is resolved from Koin when the presenter is built, and the
 * activity callbacks become the view field.
 */
class MainScreenPresenter(callbacks: MainScreenActivity.PresenterCallbacks) : KoinComponent {

    /**
     * This interface is something like a presenter MVP layer for the
     * MainScreenActivity
     */
    @Keep
    interface View {
        /**
         * loadConfig uses this name only when getConfig returns null.
         */
        val configFileName: String

        /**
         * Gets the config from an external source, i.e. the app itself.
         * To use config file provided by the app, return null.
         *
         * @return the config json or null to use a config file
         */
        suspend fun getConfig(): JsonObject?

        val defaultFileDownloadDelegate: FileDownloadDelegate

        val userDefinedFileDownloadDelegate: FileDownloadDelegate?
        val userAgentSuffix: String

        val configUserAgent: String

        /**
         * Method to add interceptors.
         *
         * @return A [List] of [RequestInterceptor] to add to every section and to the general set.
         */
        val interceptors: List<RequestInterceptor>

        /**
         * Gets the listeners that will be added to the login state listener
         * before startup flow is started.
         */
        val loginListeners: List<LoginEventListener>

        /**
         * Gets the list of URL-specific JS injections. The map keys are represented by indexes
         * of sections in the configuration and the values are injections to add to them.
         * The key -1 maps to a generic injection set.
         *
         * @return the map with injections
         */
        fun getJsInjections(): Map<Int, List<Injection>>

        /**
         * On each config load, the plugin manager's JS file names are appended after these and the
         * list goes to replaceInjections.
         */
        val jsFileNames: List<String>
        /**
         * On each config load, the plugin manager's CSS file names are appended after these and
         * the list goes to saveInjections.
         */
        val cssFileNames: List<String>

        /**
         * Gets the plugin configurations.
         *
         * @return map of plugin configs in JSON, or null.
         */
        fun getPluginConfigs(): Map<String, com.google.gson.JsonElement>?
        fun getJsInterfaces(): List<JsBridge>

        val addedPlugins: List<Identifiable>?

        fun getDeepLinkUrl(): String?

        fun shouldOverrideDeepLink(url: String): Boolean

        @Keep
        fun requestLocationPermission(success: (Boolean) -> Unit)

        /**
         * Starts the logged in check.
         *
         * @param loginPage        the loginpage URL being requested
         * @param loginCheckExecutor  the injections that perform the check
         */
        @Keep
        fun startLoggedInCheck(loginPage: String, loginCheckExecutor: InjectionBucket)

        fun getLoginCheckDelay(): Long

        /**
         * When this returns false, the lazy cssInterceptorManager is never configured.
         */
        fun areCssInterceptorsEnabled(): Boolean

        /**
         * Background relogin calls this for a confirmed login, a failed check and an unconfirmed
         * non-persistent login; an unconfirmed persistent login does not call it.
         */
        @Keep
        fun completeLoggedInCheck()

        /**
         * Called once the login view is shown and its handle is stored in the current
         * ViewController.
         */
        @Keep
        fun onLoginSectionReady()

        /**
         * Awaited inside loadConfig after the update check, so loadConfig does not return until
         * this does.
         */
        suspend fun showOptionalUpdateScreen(url: String)

        suspend fun showMandatoryUpdateScreen(url: String)

        /**
         * Receives the view that the login section has just created.
         */
        @Keep
        fun showLogin(sectionView: android.view.View)

        @Keep
        fun hideLogin()

        /**
         * Called before every rebuild, both on config-ready and on a forced logout.
         */
        @Keep
        fun clearViews()

        /**
         * Called after the ViewController holds the section handles and the tab bar adapter, and
         * before any tier loads.
         */
        @Keep
        fun onSectionsReady()

        /**
         * May return null; the login section receives it through its callback's getProgressView.
         */
        @Keep
        fun getSectionProgress(): android.view.View?

        @Keep
        fun switchToTab(index: Int)

        /**
         * The list is in section order, so position i holds the view of tab i.
         */
        @Keep
        fun showContent(sectionViews: List<android.view.View>)

        @Keep
        fun showProgress()

        @Keep
        fun hideProgress()

        /**
         * onBackPressed calls this only when onFullScreenBrowserBackButton returns false.
         */
        @Keep
        fun hideFullScreenBrowser()

        @Keep
        fun onFullScreenBrowserBackButton(): Boolean

        @Keep
        fun isShowingFullScreenBrowser(): Boolean

        /**
         * Called only when neither the browser, the login section nor the current section took the
         * back press.
         */
        @Keep
        fun sendBackButtonClickToSystem()

        @Keep
        fun requestFileUpload(
            filePathCallback: ValueCallback<Array<Uri>?>,
            fileChooserParams: WebChromeClient.FileChooserParams?
        )

        /**
         * Keys are positions in sections and must be valid there, because onLoginComplete indexes
         * sections with them directly.
         */
        @Keep
        fun getSectionListeners(): Map<Int, List<SectionListener>>

        /**
         * Keys are positions in sections, as with getSectionListeners.
         */
        @Keep
        fun getBarcodeDelegates(): Map<Int, BarcodeDelegate>
    }

    /**
     * updateState sets LOGIN_SPLASH, LOGIN_VISIBLE and CONTENT_SPLASH. The content states gate
     * background relogin, deep links and where back presses go.
     */
    enum class ScreenState {
        NOT_STARTED,

        /**
         * App config is loading.
         */
        LOADING_CONFIG,

        /**
         * Login splash/loading screen state.
         */
        LOGIN_SPLASH,

        /**
         * Login is shown by pluggable sections state.
         */
        LOGIN_VISIBLE,

        /**
         * Splash screen while loading sections is shown.
         */
        CONTENT_SPLASH,

        /**
         * Sections or pluggable elements are shown.
         */
        CONTENT_VISIBLE;

        /**
         * Both content states count the same, so checks that use this do not tell splash from
         * visible content.
         */
        fun isContentState(): Boolean {
            return this == CONTENT_SPLASH || this == CONTENT_VISIBLE
        }
    }

    /**
     * Told by the login section when its login is shown, hidden and complete.
     */
    interface LoginReadyListener : SectionLoginListener

    /**
     * Shared loader; configCallback is added in loadConfig and removed in onDestroy.
     */
    private val configLoader: ConfigListener = get()

    /**
     * Set by each onConfigReady; tryBackgroundRelogin, loadTier and isDeepLinkHandled read it and
     * need it to be set first.
     */
    private lateinit var config: Config

    /**
     * A section responsible for handling login
     */
    lateinit var loginSection: LoginSection

    /**
     * Supplies the scripts and injections for background relogin and receives the JS and CSS file
     * lists on each config load.
     */
    private val sessionManager: InjectionRepository = get()
    /**
     * Receives the plugin bridges and JS interfaces on each config load; releaseResources empties
     * it.
     */
    private val jsInterfaceRegistry: ItemCollection = get()
    /** Resolved only when the view enables CSS interceptors. */
    private val cssInterceptorManager: CssInterceptorManager by lazy { get<CssInterceptorManager>() }
    private val tabBarHolder2: ItemCollection = get()

    /**
     * Injection buckets keyed by section position, with -1 as the generic bucket; releaseResources
     * clears it.
     */
    private val jsInjectionManager: InjectionRegistry = get()

    /**
     * A helper object to assist with the plugin controls
     */
    private val pluginFactory: PluginFactory = get()

    /**
     * Holds the persistent flag and the login event listeners for each config; releaseResources
     * resets it, and background relogin sets it to logged out.
     */
    private val loginStateListener: ApiClient = get()
    /**
     * Gives isLoginEnabled to background relogin and takes markLoggedIn from both login listeners.
     */
    private val loginStatus: AppConfig = get()

    /**
     * Holds refreshListener; releaseResources clears all of its listeners.
     */
    private val listenerRegistry: CartRepository2 = get()

    /** Registered once: each login takes it off before adding it again. */
    private val refreshListener = LoginStatusListener(this)

    @JvmField
    val clock: Clock = get()

    /**
     * Interceptor sets per section position, with -1 as the generic set; releaseResources clears
     * it.
     */
    @JvmField
    val interceptorStorage: CartStorage = get()

    /**
     * Creates the login section and the content sections from the config, and takes the injection
     * setup and the user agent suffix.
     */
    private val sectionFactory: SectionsBuilder = get()

    /**
     * Reference to the BiometricsManager
     */
    private val biometricsManager: BiometricsManager = get()

    /**
     * A manager that works with tab bar, handles its events
     */
    val tabBarManager: TabBarView = get()

    /**
     * Detached on each config load, then configured. It contributes files, injections, interfaces
     * and interceptors, and receives the login engine and later every section engine.
     */
    @JvmField
    val pluginManager: WebViewPluginApi = get()

    private val webViewFactory: WebViewEventListeners = get()

    /**
     * Gets a TabListener delegate per config load and a notifyRemoved call on every selectTab;
     * releaseResources clears its observers.
     */
    @JvmField
    val pageTracker: CartObserverRegistry = get()

    @JvmField
    val analytics: Analytics = Analytics()

    /**
     * Controls the progress
     */
    private val progressController: ScreenSubview = get()

    /**
     * Source of the update info that loadConfig checks.
     */
    private val contentStore: ContentStore = get()

    /**
     * Wraps listenerRegistry; after each login section is shown, its primary gets a StateListener.
     */
    private val pluginRegistrar: TaskHolder = TaskHolder(this.listenerRegistry)

    /**
     * Position in sections. clearSections resets it to 0, and only selectTab changes it otherwise.
     */
    var currentTab: Int = 0
        private set

    /**
     * Uses the same injected tab bar manager as the presenter.
     */
    val tabBarHolder: TabBarHolder = TabBarHolder(this.tabBarManager)

    val loginRedirector: LoginRedirector = LoginRedirector(loginStatus)

    /**
     * Built during construction, so its biometrics callback is registered once for the presenter's
     * lifetime.
     */
    private val biometricsHolder: BiometricsHolder = BiometricsHolder(this.biometricsManager, this.loginStatus)

    /**
     * All screen actions in this class go through this.
     */
    @JvmField
    val view: View = callbacks

    /**
     * One instance, so the object removed in onDestroy is the same one loadConfig added.
     */
    private val configCallback: ConfigLoadCallback = ConfigLoadCallback()

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Replaced by a new ViewController on each config load. It holds the login handle, or the
     * section handles and tab bar adapter, never both.
     */
    private lateinit var viewController: ViewController

    /**
     * Empty until login completes and again after clearSections; each position is the tab index
     * used by selectTab, loadTier and the view's listener maps.
     */
    @JvmField
    var sections: List<Section> = emptyList()
    var state = ScreenState.NOT_STARTED
    @JvmField
    var startTime: Long = 0


    /**
     * Every state change in this class passes through here and is logged.
     */
    private fun updateState(state: ScreenState) {
        Logger2.debug("New state is $state")
        this.state = state
    }

    /**
     * Runs only in a content state with login enabled and the experimental flag set. It builds an
     * injection list ending in a state injection whose ApiClient receives the result, then asks
     * the view to run that list on the login page. The config must have a login entry, or the
     * non-null assertion below throws.
     */
    fun tryBackgroundRelogin(withProgress: Boolean) {
        if (state.isContentState()) {
            if (loginStatus.isLoginEnabled()) {
                if (ExperimentalFlags.get().runForegroundRelogin) {
                    Logger2.debug("Attempting background relogin")
                    if (withProgress) {
                        showLoadingProgress()
                    }
                    // Order of the list: default, init and fallback scripts, then all stored
                    // injections, then the session injection, then the result-reporting state
                    // injection.
                    val results = InjectionRegistryImpl.InjectionList()
                    results.addInjections(listOf(sessionManager.defaultScript, sessionManager.initScript, sessionManager.fallbackScript))
                    results.addInjections(sessionManager.allInjections)
                    results.addInjection(sessionManager.createSessionInjection(config))
                    results.addInjection(
                        sessionManager.createInjectionWithState(config, object : ApiClient {
                            override fun setLoggedIn(confirmed: Boolean) {
                                Logger2.debug("Background logged in is $confirmed")
                                // A confirmed login only hides the progress, leaving the sections
                                // as they are.
                                if (confirmed) {
                                    view.completeLoggedInCheck()
                                    finishLoginCheck(this@MainScreenPresenter)
                                } else {
                                    // Because && binds tighter than ||, this means persistent
                                    // login, or forced pre-login with persistence enabled, the
                                    // same rule onConfigReady uses. In that case the progress
                                    // stays shown and the check is not completed here.
                                    if (config.login is ConfigLoginPersistent || config.login is ConfigLoginForcePreLogin && (config.login as ConfigLoginForcePreLogin).isPersistentLoginEnabled) {
                                        showLoadingProgress()
                                    } else {
                                        Logger2.debug("Background login is not persistent, reloading content")
                                        completeCheck()
                                    }
                                }
                            }

                            // Hides the progress, then reloads the current tab and marks the
                            // shared login state as logged out, but only if content is still
                            // showing when the result arrives.
                            fun completeCheck() {
                                view.completeLoggedInCheck()
                                finishLoginCheck(this@MainScreenPresenter)
                                if (state.isContentState()) {
                                    sections[currentTab].getWebEngine().reload()
                                    loginStateListener.setLoggedIn(false)
                                }
                            }

                            // A failed check is handled like an unconfirmed non-persistent login.
                            override fun onLoginCheckError() {
                                Logger2.debug("Background logged in check error")
                                completeCheck()
                            }

                            override fun reset() {
                                TODO("Intentionally left blank")
                            }

                            override fun isBackgroundCheck(): Boolean {
                                return true
                            }

                            override fun addListener(listener: LoginEventListener) {
                                TODO("Intentionally left blank")
                            }

                            override fun setPersistent(persistent: Boolean) {
                                TODO("Intentionally left blank")
                            }

                            override fun removeListener(listener: LoginEventListener) {
                                TODO("Intentionally left blank")
                            }
                        })
                    )
                    // The check runs against the configured login page URL.
                    view.startLoggedInCheck(config.login!!.loginPage().url, results)
                }
            }
        }
    }

    /**
     * A tier is a list of tab indices. The next tier loads only after every section of this one
     * reports, through onTierSectionLoaded. An index past the last tier returns at once, which
     * ends the chain. For example, with tiers [[0],[1,2]], tier 0 shows section 0, its load
     * triggers tier 1, and tier 2 does not exist. An empty tier makes no callback, so the tiers
     * after it are not loaded.
     */
    fun loadTier(tierIndex: Int) {
        val tier = config.sectionsLoading.sectionTiers.getOrNull(tierIndex)
        if (tier == null) {
            return
        }

        // One mutable counter is shared by every callback of this tier, starting at the tier's
        // size.
        val remainingSections = Ref.IntRef()
        remainingSections.element = tier.size
        for (tabIndex in tier) {
            val section = sections.getOrNull(tabIndex)
            if (section != null) {
                // A section that is not yet ready gets a PageLoadedCallback to count it down once
                // its page loads, and onShow starts it.
                if (!section.isReady()) {
                    section.getWebEngine().addListener(
                        PageLoadedCallback(tabIndex, section, remainingSections, tierIndex, this)
                    )
                    section.onShow()
                } else {
                    // An already started section counts down at once. If all sections are ready,
                    // the last one's call moves straight on to the next tier.
                    Logger2.debug("Section $tabIndex is already started")
                    onTierSectionLoaded(remainingSections, tierIndex, this)
                }
            }
            if (section == null) {
                Logger2.error(
                    "Illegal section index $tabIndex in the section loading!"
                )
                // A missing section counts as loaded, so the later tiers still load.
                onTierSectionLoaded(remainingSections, tierIndex, this)
            }
        }
    }

    /**
     * Sets LOGIN_SPLASH and replaces loginSection with a new one. It shows the section's view and
     * switches the ViewController to the login handle. It registers the login listener before
     * onShow, so the section's events cannot arrive unheard.
     */
    private fun showLoginSection(config: Config) {
        updateState(ScreenState.LOGIN_SPLASH)
        this.loginSection = sectionFactory.createLoginSection(config)
        loginSection.setCallback(object : LoginSectionCallback {
            override fun getProgressView(): android.view.View? {
                return view.getSectionProgress()
            }
        })
        val loginView = loginSection.createView()
        view.showLogin(loginView)
        val loginHandle = loginSection.createState()
        viewController.loginHandle = loginHandle
        viewController.sectionHandles = null
        viewController.tabBarBinder = null
        view.onLoginSectionReady()
        // The inner catch turns a non-web login section into an exception that the outer catch
        // logs. Any failure here therefore only skips setController and never stops the login
        // setup.
        try {
            val loginBridge = try {
                (loginSection as WebSection).getWebEngine()
            } catch (e: ClassCastException) {
                throw UnsupportedOperationException("Login section is absent or custom, this method will not work")
            }
            pluginManager.setController(loginBridge)
        } catch (e: Exception) {
            Logger2.debug("No login controller available, so not reporting the login section presence.")
        }
        // Resumed before the listener is attached and before onShow starts it.
        loginSection.onResume()
        loginSection.addLoginListener(object : LoginReadyListener {
            // The login UI is up, so the progress indicators are hidden.
            override fun onShowLogin() {
                finishLoginCheck(this@MainScreenPresenter)
                updateState(ScreenState.LOGIN_VISIBLE)
            }

            // Login is hidden but not complete, so the progress returns and the state goes back to
            // splash.
            override fun onHideLogin() {
                showLoadingProgress()
                updateState(ScreenState.LOGIN_SPLASH)
            }

            // Builds the content after login. It tears down the login section, creates and wires
            // the sections, shows them and the tab bar, selects the default tab, and opens a deep
            // link if there is one. Tier 0 starts loading last.
            override fun onLoginComplete() {
                // Removed first, so later login events from this section do not rebuild the
                // content.
                loginSection.removeLoginListener(this)
                loginSection.stopLoading()
                loginSection.onPause()
                view.hideLogin()
                showLoadingProgress()
                val savedConfig = config
                // Each created item is cast to Section; an item of another type makes the cast
                // throw.
                sections = sectionFactory.createSections(savedConfig).map { it as Section }
                updateState(ScreenState.CONTENT_SPLASH)

                for (sectionController in sections) {
                    sectionController.setCallback(SectionProgressHolder(this@MainScreenPresenter))
                }
                // Listener and barcode maps from the view are applied by position, before the
                // section views are created.
                for ((sectionIndex, listeners) in view.getSectionListeners()) {
                    for (sectionListener in listeners) {
                        sections[sectionIndex].getWebEngine().addListener(sectionListener)
                    }
                }

                for ((sectionIndex, delegate) in view.getBarcodeDelegates()) {
                    sections[sectionIndex].getWebEngine().setBarcodeDelegate(delegate)
                }

                // The views are created in section order, so showContent gets them in tab order.
                val sectionViews: MutableList<android.view.View> = ArrayList(sections.size)
                sections.forEach { section: Section ->
                    sectionViews.add(section.createView())
                }

                view.showContent(sectionViews)
                val sectionCount = sections.size
                // A tab bar appears only for two or more sections. Each section must then be a
                // WebSectionPage, because its tabData is read by cast.
                if (sectionCount > 1) {
                    tabBarManager.applyStyle(savedConfig.style)

                    val tabs = sections.map { (it as WebSectionPage).tabData }

                    tabBarManager.setItems(ArrayList(tabs))
                    tabBarManager.setSelectionListener(ConfigLoadedCallback(this@MainScreenPresenter))
                    tabBarManager.show()
                } else {
                    tabBarManager.hide()
                }

                // defaultSection must be a valid position in sections; that section's engine gets
                // the FirstPageReadyCallback.
                val firstSection: Section =
                    sections.get(this@MainScreenPresenter.config.sectionsLoading.defaultSection)!!
                val firstEngine = firstSection.getWebEngine()
                firstEngine.addListener(FirstPageReadyCallback(this@MainScreenPresenter, firstEngine))

                // Each section gets the same router, load time, location and error wiring, bound
                // to this presenter.
                var sectionInitIndex = 0
                while (sectionInitIndex < sections.size) {
                    val currSection = sections.get(sectionInitIndex)!!
                    currSection.getWebEngine().setUrlRouter(UrlRouter(currSection, this@MainScreenPresenter))
                    currSection.getWebEngine().addListener(LoadTimeUpdater(this@MainScreenPresenter))
                    currSection.setLocationDelegate(SectionProgressHolder(this@MainScreenPresenter))
                    currSection.getWebEngine().addListener(ErrorCallback(this@MainScreenPresenter))
                    sectionInitIndex = sectionInitIndex + 1
                }
                // currentTab is 0 here, since clearSections ran before. With a default of 2,
                // section 0 is paused and section 2 resumed.
                selectTab(savedConfig.sectionsLoading.defaultSection)

                listenerRegistry.removeCartListener(refreshListener)
                listenerRegistry.addListener(refreshListener)

                // The ViewController swaps the login handle for one state handle per section and
                // the tab bar adapter.
                viewController.loginHandle = null
                viewController.sectionHandles = sections.map { it.createState() }
                viewController.tabBarBinder = tabBarManager.createAdapter()

                view.onSectionsReady()

                // The plugin manager gets every section engine, in tab order.
                val pageHandlers = collectSectionHandles()
                pluginManager.setPendingResources(pageHandlers)

                // The state is CONTENT_SPLASH by now, so isDeepLinkHandled's content check passes.
                val deepLink = view.getDeepLinkUrl()
                if (isDeepLinkHandled(deepLink)) {
                    val deepLinkUrl = deepLink!!
                    // Takes the first section whose isInternalUrl accepts the link, falling back
                    // to the default section. If sections 1 and 2 both accept it, section 1 wins.
                    var sectionIndex = -1
                    for (i in sections.indices) {
                        if (sections[i].isInternalUrl(deepLinkUrl)) {
                            sectionIndex = i
                            break
                        }
                    }
                    if (sectionIndex <= -1) {
                        sectionIndex = this@MainScreenPresenter.config.sectionsLoading.defaultSection
                    }
                    val deepLinkController = sections.get(sectionIndex)
                    // That section is shown and loads the link before becoming the selected tab.
                    deepLinkController!!.getWebEngine().addListener(PageLoadHandler(deepLinkController, this@MainScreenPresenter))
                    deepLinkController.onShow()

                    deepLinkController.getWebEngine().loadUrl(deepLinkUrl)
                    selectTab(sectionIndex)
                }

                // The tier chain starts after the tabs and deep link are set up.
                loadTier(0)
            }
        })
        // Starts the login section only after all of its callbacks are registered.
        loginSection.onShow()
    }

    /** The screen is gone: its callback leaves the shared config loader, which outlives it. */
    fun onDestroy() = configLoader.removeListener(configCallback)

    /**
     * Config JSON from the view takes precedence; the named file is used only when the view
     * returns null.
     */
    suspend fun loadConfig() {
        val providedConfig: JsonObject? = view.getConfig()
        if (providedConfig != null) {
            // Read the config from the provided json
            configLoader.loadConfigFromJson(providedConfig)
        } else {
            // Rely on the local file
            configLoader.loadConfigByName(view.configFileName)
        }
        // The callback is added after the load call, on the same loader that onDestroy removes it
        // from.
        configLoader.addListener(configCallback)
        // The update server is asked once per config load; its answer covers the screen.
        val update: UpdateInfo? = withContext(Dispatchers.IO) { contentStore.fetchUpdate() }
        // The when has no else branch, so null or any other UpdateInfo shows nothing.
        when (update) {
            is MandatoryUpdateInfo -> view.showMandatoryUpdateScreen(update.url)
            is OptionalUpdateInfo -> view.showOptionalUpdateScreen(update.url)
        }
    }

    /**
     * Forwards tab selection to an optional tabController; while that is null, selectTab does
     * nothing.
     */
    inner class TabBarHolder(tabBarManager: TabBarView) {
        var tabController: TabBarController? = null
        val tabBarManager: TabBarView

        fun selectTab(tabIndex: Int) {
            val controller = tabController
            controller?.onTabSelected(tabIndex)
        }

        init {
            this.tabBarManager = tabBarManager
        }
    }

    /**
     * Starts biometrics on either logged-in event; each config load registers a new instance.
     */
    private inner class LoginRefreshListener : LoginEventListener() {
        override fun onLoggedIn() {
            biometricsHolder.biometricsManager.start()
        }

        override fun onLoginSuccessful() {
            biometricsHolder.biometricsManager.start()
        }
    }

    /**
     * Runs on every config-ready event. It tears down the previous setup (views, plugins,
     * ViewController, sections, registries), then rebuilds everything in order and shows the login
     * section. The plugin manager is configured before its file names, injections, interfaces and
     * interceptors are read.
     */
    inner class ConfigLoadCallback :
        ConfigReadyListener {
        override fun onConfigReady(config2: Config) {
            config = config2
            view.clearViews()
            pluginManager.detach()
            val vc = ViewController()
            // The new controller is also published through ViewControllerHolder.current, so the
            // holder and this presenter share it.
            ViewControllerHolder.current = vc
            viewController = vc
            clearSections()
            releaseResources()
            val loginConfig: ConfigLogin? = config2.login
            view.getPluginConfigs()?.also {
                pluginManager.configure(it)
            }

            // Add user JS files and plugin JS files
            view.jsFileNames.also { userJsFiles: List<String?> ->
                val jsFiles: MutableList<String?> = ArrayList<String?>()
                // User files come first, then plugin files.
                jsFiles.addAll(userJsFiles)
                jsFiles.addAll(pluginManager.jsFileNames)
                sessionManager.replaceInjections(ArrayList(jsFiles))
            }

            // Add user CSS files and plugin CSS files
            view.cssFileNames.also { userCssFiles: List<String?> ->
                val cssFiles: MutableList<String?> = ArrayList<String?>()
                cssFiles.addAll(userCssFiles)
                cssFiles.addAll(pluginManager.cssFileNames)
                sessionManager.saveInjections(ArrayList(cssFiles))
            }

            // Three plugin bridges are added; the config bridge is built from this config.
            jsInterfaceRegistry.addItem(pluginFactory.createConfigBridge(config2))
            jsInterfaceRegistry.addItem(pluginFactory.createBridge())
            jsInterfaceRegistry.addItem(pluginFactory.createExtraBridge())

            // Add JS injections for each section
            val injections =
                view.getJsInjections()
            // Bucket i receives the view's list for key i, or an empty list, plus every plugin
            // injection. With the map {0:[a], -1:[g]} and two sections: bucket 0 gets a and the
            // plugin injections, bucket 1 gets only the plugin injections, and bucket -1 gets g
            // and the plugin injections.
            val sectionConfigs = config2.sections
            var sectionIndex = 0
            // Never reassigned, so it stands for "no user injections" wherever a key is absent.
            var commonInjections: List<Injection> = emptyList()
            val sectionInjections = jsInjectionManager
            for (sectionConfig in sectionConfigs) {
                val bucket: InjectionBucket = sectionInjections.getBucket(sectionIndex)
                bucket.addInjections(
                    injections.get(sectionIndex) ?: commonInjections
                )
                sectionInjections.getBucket(sectionIndex).addInjections(pluginManager.jsInjections)

                sectionIndex = sectionIndex + 1
            }

            // Add the generic injection set
            val generalInjections: InjectionBucket = sectionInjections.getBucket(-1)
            generalInjections.addInjections(
                injections.get(-1) ?: commonInjections
            )
            sectionInjections.getBucket(-1).addInjections(pluginManager.jsInjections)

            jsInterfaceRegistry.setItems(view.getJsInterfaces())
            jsInterfaceRegistry.setItems(pluginManager.jsInterfaces)

            // Set up the login state listener
            val loginPersistent =
                loginConfig is ConfigLoginPersistent || (loginConfig is ConfigLoginForcePreLogin && (loginConfig as ConfigLoginForcePreLogin).isPersistentLoginEnabled)
            // Same persistence rule as in tryBackgroundRelogin. The view's listeners are added
            // before the built-in ones.
            loginStateListener.setPersistent(loginPersistent)
            for (loginEventListener in view.loginListeners) {
                loginStateListener.addListener(loginEventListener)
            }
            // With forced pre-login, a logout rebuilds the screen from the login section;
            // otherwise it reloads the sections that are not current.
            loginStateListener.addListener(
                if (loginConfig is ConfigLoginForcePreLogin) ConfigLoggedOutListener(
                    config2
                ) else SectionUnloadListener()
            )
            loginStateListener.addListener(LoginRefreshListener())

            // End of login state listener setup

            sectionFactory.registerInjections(config2)
            // Only here is the lazy cssInterceptorManager resolved.
            if (view.areCssInterceptorsEnabled()) {
                cssInterceptorManager.configure(config2)
            }

            // Each section position gets the view's interceptors, then the plugin interceptors,
            // and so does the generic set -1.
            var sectionInterceptorIndex = 0
            for (sectionConfig in sectionConfigs) {
                interceptorStorage.getSection(sectionInterceptorIndex).setItems(view.interceptors)
                interceptorStorage.getSection(sectionInterceptorIndex).setItems(pluginManager.getInterceptors())

                sectionInterceptorIndex = sectionInterceptorIndex + 1
            }
            // Generic interceptor set
            val generalInterceptors = interceptorStorage.getSection(-1)
            generalInterceptors.setItems(view.interceptors)
            interceptorStorage.getSection(-1).setItems(pluginManager.getInterceptors())

            // WebChromeDelegate is resolved from Koin for each of these two calls.
            get<WebChromeDelegate>().setFileDownloadListener(LoginRedirector(this@MainScreenPresenter))

            get<WebChromeDelegate>().setFileChooserListener(DataReader(3, this@MainScreenPresenter))

            // Set before showLoginSection, which creates the first section of this config.
            sectionFactory.setUserAgentSuffix(view.userAgentSuffix)
            val tabListener = TabListener(this@MainScreenPresenter)
            pageTracker.addDelegate(tabListener)
            // Shown last, after all injections, interceptors and listeners for this config are in
            // place.
            showLoginSection(config2)
            (pluginRegistrar.primary as CartRepository2).addListener(StateListener(pluginRegistrar))
        }
    }

    /**
     * For a three-tab screen on tab 1, both events reload tabs 0 and 2 and leave the visible tab
     * as it is.
     */
    private inner class SectionUnloadListener : LoginEventListener() {
        override fun onLoginSuccessful() {
            loginStatus.markLoggedIn()

            for ((sectionIndex, section) in sections.withIndex()) {
                if (sectionIndex != currentTab) {
                    section.getWebEngine().reload()
                }
            }
        }

        override fun onLoggedOut() {
            for ((sectionIndex, section) in sections.withIndex()) {
                if (sectionIndex != currentTab) {
                    section.getWebEngine().reload()
                }
            }
        }
    }

    /**
     * Keeps the config it was registered with, and rebuilds the login from that config on logout.
     */
    private inner class ConfigLoggedOutListener(private val config: Config) : LoginEventListener() {
        override fun onLoggedOut() {
            view.clearViews()
            tabBarManager.hide()
            clearSections()
            showLoginSection(config)
        }

        override fun onLoginSuccessful() {
            loginStatus.markLoggedIn()
        }
    }

    /**
     * Empties the listener, injection, interceptor, interface and observer registries, resets the
     * login state and shows the progress. onConfigReady calls it before re-registering everything.
     */
    fun releaseResources() {
        listenerRegistry.clearListeners()
        jsInjectionManager.clear()
        interceptorStorage.clear()
        jsInterfaceRegistry.clearItems()
        loginStateListener.reset()
        pageTracker.clearObservers()
        progressController.showProgress()
    }

    /**
     * Clears each section before dropping the list, and resets currentTab, so the next selectTab
     * does not pause a stale position.
     */
    private fun clearSections() {
        for (controller in sections) {
            controller.clearSection()
        }
        sections = emptyList()
        currentTab = 0
    }

    /**
     * Pauses the old section only when the index changes, but always resumes the target. Both
     * indices must be valid in sections. For example, going from tab 0 to tab 2 pauses 0, switches
     * the view and tab bar to 2, resumes 2, and tells the page tracker about 2.
     */
    fun selectTab(tabIndex: Int) {
        if (currentTab != tabIndex) {
            val oldSection = sections.get(currentTab)
            oldSection!!.onPause()
        }
        currentTab = tabIndex
        view.switchToTab(tabIndex)
        tabBarManager.selectTab(tabIndex, false)

        val controller = sections.get(tabIndex)!!
        controller.onResume()
        tabBarHolder.selectTab(tabIndex)
        pageTracker.notifyRemoved(tabIndex)
    }

    /**
     * Back: the full-screen browser walks its history, then closes; otherwise the login section or
     * the current tab's section takes it (drawers, web history, native views); what none of them
     * takes goes to the system.
     */
    fun onBackPressed() {
        // While the full-screen browser is shown it always takes the press, either going back
        // inside it or closing.
        if (view.isShowingFullScreenBrowser()) {
            if (!view.onFullScreenBrowserBackButton()) {
                view.hideFullScreenBrowser()
            }
            return
        }
        // In content states an absent current section counts as not handled. Otherwise the login
        // section is asked only if it was ever created.
        val handled = if (state.isContentState()) {
            sections.getOrNull(currentTab)?.onBackPressed() ?: false
        } else {
            ::loginSection.isInitialized && loginSection.onBackPressed()
        }
        if (!handled) {
            view.sendBackButtonClickToSystem()
        }
    }

    /**
     * Returns the web engines in section order, so position i is tab i's engine.
     */
    private fun collectSectionHandles(): ArrayList<WebSectionBridge> {
        val handles = ArrayList<WebSectionBridge>()
        for (section in sections) {
            handles.add(section.getWebEngine())
        }
        return handles
    }

    /**
     * Returns true only for a non-null deep link that the view does not override, while content is
     * shown, whose host equals the host of some configured section URL. Scheme and path are not
     * compared. Section URLs that fail to parse are skipped, and a deep link that fails to parse
     * is not handled.
     */
    private fun isDeepLinkHandled(deepLink: String?): Boolean {
        if (deepLink != null && !view.shouldOverrideDeepLink(deepLink) && state.isContentState()) {
            // Parsing happens only after the null, override and state checks pass.
            val configUrl = try {
                URL(deepLink)
            } catch (e: MalformedURLException) {
                return false
            }
            for (sectionConfig in config.sections) {
                if (configUrl.host == try {
                        URL(sectionConfig.url)
                    } catch (e: MalformedURLException) {
                        null
                    }?.host
                ) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Shows both the view's progress and the progress controller's empty state; finishLoginCheck
     * hides both.
     */
    fun showLoadingProgress() {
        view.showProgress()
        progressController.showEmpty()
    }

    /**
     * Holds the biometrics manager that LoginRefreshListener starts, and adds one callback to it
     * during construction.
     */
    private inner class BiometricsHolder(
        biometricsManager: BiometricsManager,
        loginStatus: AppConfig?
    ) {
        val biometricsManager: BiometricsManager = biometricsManager
        private val loginStatus: AppConfig? = loginStatus

        init {
            biometricsManager.addCallback(object : BiometricsCallback {
                override fun onError(errString: CharSequence) {
                }

                override fun onSuccess() {
                    this@BiometricsHolder.javaClass
                }

                override fun onFailure() {
                }
            })
        }
    }

    companion object {
        /**
         * Hides both progress indicators that showLoadingProgress shows; it is static so that
         * callbacks holding only a presenter can call it.
         */
        @JvmStatic
        fun finishLoginCheck(viewPresenter: MainScreenPresenter) {
            viewPresenter.view.hideProgress()
            viewPresenter.progressController.hideProgress()
        }

        @JvmStatic
        fun onTierSectionLoaded(
            sectionCount: Ref.IntRef,
            tierIndex: Int,
            presenter: MainScreenPresenter
        ) {
            // Counts down the sections of the current tier that are still loading, and the tier
            // advances only when the count reaches exactly zero. For example, a tier of three
            // sections starts at 3; the callbacks bring it to 2, 1, then 0, and only that last
            // call loads tier tierIndex + 1.
            val newCount = sectionCount.element - 1
            sectionCount.element = newCount
            // Only the exact zero triggers the next tier, so an extra call that takes the count to
            // -1 loads nothing.
            if (newCount == 0) {
                val nextTier = tierIndex + 1
                Logger2.debug("Proceeding to tier $nextTier")
                presenter.loadTier(nextTier)
            }
        }
    }

}
