/*
 * Main shop screen built on MainScreenActivity. It feeds the base screen request interceptors,
 * per-tab JavaScript injections, JS bridges, login listeners, a splash view and config, and the
 * other overrides are hooks the base screen calls. onCreate resets stale credentials and reads the
 * country from the launch intent before calling super.onCreate. onSectionsReady wires cart,
 * sticky-filter and analytics hooks into every section. It then defers restyling two
 * bottom-navigation items and opening tab 1, which is skipped when a deep link started the
 * activity. The awaitingHomeLogin flag is set by UrlOverrideListener and consumed by the logout
 * listener.
 */
package com.mivario.orchestra

import ai.meldavex.Grow
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import api.AppConfig
import app.context.AppContextHolder
import app.main.CountryCodes
import app.credentials.CredentialStore
import app.credentials.SharedPrefsCredentialStore
import app.injection.AllUrlsInjection
import app.injection.Injection
import app.injection.JsInjectionSingleShot
import jsbridge.JsBridge
import app.injection.TypedInjection
import app.listeners.NoConnectionView
import app.mainscreen.MainScreenActivity
import networkdialog.NetworkDialogPresenter
import networkdialog.NetworkStateObserver
import app.permissions.PermissionsPresenter
import app.permissions.PermissionsPresenterFactory
import app.permissions.PermissionsPresenterFactory.Companion.LOCATION
import app.permissions.PermissionsPresenterFactory.Companion.NOTIFICATIONS
import app.permissions.PermissionsPresenterProvider
import app.scripts.GlobalInjections
import app.searchbar.SearchBarInjector
import app.searchbar.TextSyncWatcher
import app.section.listeners.SectionListener
import app.section.isCartSection
import app.section.web.WebSection
import app.tabs.TabBarController
import app.ui.CartBadgeHelper
import app.ui.StickyFilterHelper
import app.ui.StickyFilterResultHandler
import app.ui.WebResultHandler
import app.webview.RequestInterceptor
import com.mivario.mobile.framework.data.login.LoginEventListener
import com.mivario.orchestra.jsbridge.FollowAnalyticsWebviewLoggerInterface
import com.mivario.orchestra.jsinterfaces.CartButtonsJsInterface
import com.mivario.orchestra.jsinterfaces.CartJsInterface
import com.mivario.orchestra.jsinterfaces.ChangeCountryJsInterfaceInjection
import com.mivario.orchestra.jsinterfaces.MenuJsInterfaceInjection
import com.mivario.orchestra.jsinterfaces.TabBarJsInjection
import com.mivario.orchestra.utils.ConfigurationFileManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonPrimitive
import com.shop.orchestra.app.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.math.roundToInt
import timber.log.Timber

class MainActivity : MainScreenActivity() {
    // Default country value
    private var countryCode = 6
    /**
     * Each lazy builds its object on the first .value read, so none of them touches the activity
     * before it is used; the config manager is built from applicationContext.
     */
    private val configManagerLazy     = lazy { ConfigurationFileManager.INSTANCE.getInstance(applicationContext) }
    private val credentialsLazy: Lazy<CredentialStore> = lazy { SharedPrefsCredentialStore(this) }
    private val cartBadgeLazy         = lazy { CartBadgeHelper(this) }
    private val stickyFilterLazy      = lazy { StickyFilterHelper(this) }
    private val cartJsLazy            = lazy { CartJsInterface(this, cartBadgeLazy.value) }
    private val cartButtonsLazy       = lazy { CartButtonsJsInterface(this) }
    private val noNetworkViewLazy     = lazy { NoConnectionView(this) }
    private val networkDialogLazy: Lazy<NetworkStateObserver> =
        lazy { NetworkDialogPresenter(this, noNetworkViewLazy.value) }
    /**
     * lazy takes the provider as its initializer; LOCATION and NOTIFICATIONS are bit flags joined
     * with or, so both are requested together.
     */
    private val permissionsLazy: Lazy<PermissionsPresenter> =
        lazy(PermissionsPresenterProvider(PermissionsPresenterFactory(this).apply { requiredPermissions = LOCATION or NOTIFICATIONS }))


    /**
     * Cleared in onCreate when the intent carries data, which stops the deferred block in
     * onSectionsReady from switching to tab 1.
     */
    private var shouldShowHome = true


    /**
     * Set to true by UrlOverrideListener when tab 3 tries to open a home URL; the logout listener
     * reads it, returns to tab 1 and clears it.
     */
    var awaitingHomeLogin =
        false

    /**
     * Exposed as a plain Java field and stays null until some caller assigns it.
     */
    @JvmField
    var cartItems: List<Bundle>? =
        null

    /**
     * Evaluates a script in the section of the current tab
     */
    fun evaluateScript(js: String) {
        // The script runs once and its result is dropped by NoOpCallback, so callers get no return
        // value.
        val jsShot =
            JsInjectionSingleShot(
                js,
                NoOpCallback
            )
        // Targets only the section at presenter.currentTab, the tab showing at the moment of the
        // call.
        getSections()[presenter.currentTab].injectScriptFromBridge(jsShot)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after the framework handling so the permissions presenter sees the grant results.
        permissionsLazy.value.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so connectivity is observed only while the activity is
        // started; the first onStart also creates the presenter and its no-connection view.
        networkDialogLazy.value.register()
    }

    override fun onStop() {
        super.onStop()
        networkDialogLazy.value.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun getInterceptors(): MutableList<RequestInterceptor> {
        val list =
            mutableListOf<RequestInterceptor>()

        // Null when the config key is missing or is not a JSON primitive.
        val barcodeResultUrlPrefix = (AppContextHolder.instance.getConfigValue("barcode_scanner_result_url_starts_with") as? JsonPrimitive)
            ?.asString
        val homeUrl =
            getConfigManager().getHomeUrl()
        list.add(
            SearchRedirectInterceptor(
                barcodeResultUrlPrefix,
                homeUrl
            ) { runOnUiThread { clickTabByClass("searchBar") } })
        return list
    }

    override fun getJsInjections(): Map<Int, List<Injection>> {
        // Polls every 1000 ms. The first run that finds the consent choices stores them, and later
        // runs call CookiePopup.AxeptioChanged only when the number of keys differs. Example:
        // going from 2 to 3 keys notifies and stores the new choices, but changing a value without
        // adding a key does not.
        val axeptioScript =
            "// Create a JS function to get the menu && submenu\nif(window.FABuildCustom == undefined){\n window.FABuildCustom={};\n};\n\nwindow.FABuildCustom.previousAxeptioChoices = null;\nwindow.FABuildCustom.notifyAxeptioDone = function(){\n console.log('window.FABuildCustom.notifyAxeptioDone');\n if (typeof(window.axeptioSDK) == 'undefined'){\n     return;\n }\n\n if (typeof(window.axeptioSDK.userPreferencesManager) == 'undefined'){\n     return;\n }\n\n if (typeof(window.axeptioSDK.userPreferencesManager.choices) == 'undefined'){\n     return;\n }\n\n if (window.FABuildCustom.previousAxeptioChoices == null){\n     window.FABuildCustom.previousAxeptioChoices = window.axeptioSDK.userPreferencesManager.choices;\n     console.log(\"window.FABuildCustom.previousAxeptioChoices SAVE\");\n\n } else {\n     var previousAxeptioCount = Object.keys(window.FABuildCustom.previousAxeptioChoices).length;\n     var currentAxeptioCount = Object.keys(window.axeptioSDK.userPreferencesManager.choices).length;\n     if (previousAxeptioCount != currentAxeptioCount){\n         console.log(\"window.FABuildCustom.previousAxeptioChoices UPDATED\");\n         CookiePopup.AxeptioChanged();\n         window.FABuildCustom.previousAxeptioChoices = window.axeptioSDK.userPreferencesManager.choices;\n     }\n }\n}\n\nsetInterval(function(){ window.FABuildCustom.notifyAxeptioDone();}, 1000);"
        // Polls every 500 ms until a .axeptio_mount element exists, removes it and stops its own
        // interval.
        val removeAxeptioScript =
            "function removeAxeptioContainer(){\n    var axeptioOpenContainer = document.querySelector('.axeptio_mount');\n    if(axeptioOpenContainer){\n        console.log('removeAxeptioContainer');\n        axeptioOpenContainer.remove();\n        clearInterval(removeCookiesInterval);\n    }\n}\nvar removeCookiesInterval = setInterval(function(){ removeAxeptioContainer();}, 500);"
        // Keys are tab indices 0 to 4, the same values as TAB_INDICES. Each tab gets its own
        // GlobalInjections instance, tab 0 gets the consent watcher and tabs 1 to 4 get the
        // consent banner removal.
        return mapOf(
            0 to listOf(GlobalInjections.create(), TypedInjection(axeptioScript, 2, IgnoredResultHandler.INSTANCE)),
            1 to listOf(GlobalInjections.create(), TypedInjection(removeAxeptioScript, 1, IgnoredStringHandler.INSTANCE)),
            2 to listOf(GlobalInjections.create(), TypedInjection(removeAxeptioScript, 1, IgnoredStringHandler.INSTANCE)),
            3 to listOf(GlobalInjections.create(), TypedInjection(removeAxeptioScript, 1, IgnoredStringHandler.INSTANCE)),
            4 to listOf(GlobalInjections.create(), TypedInjection(removeAxeptioScript, 1, IgnoredStringHandler.INSTANCE))
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears stored credentials on first run or when they are incomplete
        val credentials = credentialsLazy.value
        // On the very first launch all saved login state is wiped, whatever it holds.
        if (credentials.isFirstLaunch()) {
            credentials.markLaunched()

            credentials.clearWasLoggedIn()
            credentials.clearLogin()
            credentials.clearPassword()
        }
        // A login flag without both a login and a password is treated as broken, and all three
        // values are cleared. This runs before super.onCreate, so the base screen reads the
        // cleaned store.
        if ((credentials.getLogin().isBlank() || credentials.getPassword()
                .isBlank()) && credentials.wasLoggedInLastTime()
        ) {
            credentials.clearLogin()
            credentials.clearPassword()
            credentials.clearWasLoggedIn()
        }


        // Код для обработки страны
        val countryString = intent?.extras?.getString("com.orchestra.COUNTRY_CHOOSER") ?: "NULL"
        // A missing extra becomes the string "NULL" before parsing.
        countryCode = CountryCodes.fromName(countryString)
        Timber.d("Current Country " + CountryCodes.toName(countryCode))


        // Saves the country unless it is the default value
        if (countryCode != 6) {
            // 1. Save country shared preference
            val countryPreferences = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE)
            // The country is stored by name, not by number, under COUNTRY_KEY in SHARED_PREFS.
            val countryEditor = countryPreferences.edit()
            countryEditor.putString("COUNTRY_KEY", CountryCodes.toName(countryCode))
            countryEditor.apply()
        }

        // Sent for every launch, including the default code.
        CountryUserAttributeSender.sendCountryUserAttribute(countryCode)

        // Set before super.onCreate: dark status bar icons on a white status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
        super.onCreate(savedInstanceState)
        // Assigned right after super.onCreate, once presenter.tabBarHolder is in place.
        presenter.tabBarHolder.tabController = TabBarController(this)
        // Если была ссылка для перехода в приложение
        if (intent?.data != null) {
            shouldShowHome = false
        }

        // Firebase
        Firebase.analytics

        // Permissions
        permissionsLazy.value.requestPermissions()
    }


    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // The framework's answer is passed in, and the permissions presenter makes the final
        // decision.
        return permissionsLazy.value.shouldShowRationale(permission, super.shouldShowRequestPermissionRationale(permission))
    }

    override fun buildUserAgent(): String {
        // Adds a fixed app tag after the base user agent.
        return "${super.buildUserAgent()} FABUILD-ANDROID-APP/4.1.0(115)"
    }

    override fun onLoginSectionReady() {
        val loginWebView = try {
            (presenter.loginSection as WebSection).webView
        } catch (e: ClassCastException) {
            // A login section that is not a WebSection has no webView, so the cast failure is
            // rethrown with an explanatory message.
            throw UnsupportedOperationException(
                "Login section is absent or custom, this method will not work"
            )
        }
        // Starts the page-side login tracking variables at 'unknown' and 0 before any login page
        // script runs.
        loginWebView.injectionTome.addInjection(
            TypedInjection(
                "window.PreviousLoginState = 'unknown'; window.NotLoggedInStateCount = 0;",
                1
            )
        )
    }


    override fun onSectionsReady() {
        // The index is passed to the cart interface, so each section gets its own cart bridge.
        getSections().forEachIndexed { index, section ->
            section.addJsInterfaceFromBridge(FollowAnalyticsWebviewLoggerInterface())
            section.addJsInterfaceFromBridge(CookiePopupJsInterfaceInjection(this))

            section.addJsInterfaceFromBridge(cartJsLazy.value.getCartJSInterface(index))
            // Cart sections get the item-count script on every URL, with the result sent to the
            // badge helper, plus the cart button bridge. Other sections get the sticky-filter
            // status script. The !! throws if the config lacks the script key.
            if (section.isCartSection()) {
                val cartBadge = cartBadgeLazy.value
                section.handleInjection(
                    AllUrlsInjection(
                        AppContextHolder.instance.getConfigValue("cart_item_count_script")!!.asString,
                        WebResultHandler(cartBadge)
                    )
                )
                section.addJsInterfaceFromBridge(cartButtonsLazy.value.getCartButtonsJSInterface())
            } else {
                val stickyFilter = stickyFilterLazy.value
                section.handleInjection(
                    AllUrlsInjection(
                        AppContextHolder.instance.getConfigValue("sticky_filter_status_script")!!.asString,
                        StickyFilterResultHandler(stickyFilter)
                    )
                )
            }

            // A listener is added per section, and the cart script below runs in that same
            // section.
            section.addListener(object :
                SectionListener() {
                override fun onPageFinished(url: String) {
                    Timber.d("onFinished=$url")
                    if (url.contains("COPayment-Accept")) {
                        Timber.w("getOrderData method is not implemented")
                    }
                    if (url.contains("COBilling-Start")) {
                        Timber.w("getOrderData method is not implemented")
                    }

                    // contains is case-sensitive, which is why "Cart-Show" is tested besides
                    // "cart". A URL containing only "Cart" in another form matches neither.
                    if (url.contains("Cart-Show") || url.contains("cart")) {
                        Timber.w("getOrderData method is not implemented")
                        val js =
                            "var cart_values=[]; document.querySelectorAll('div.card.product-info').forEach(element => cart_values.push(JSON.parse(element.getAttribute('data-product-gtm')))); cart_values"
                        // The script runs on the section that finished loading and returns the
                        // parsed data-product-gtm JSON of each product card.
                        section.injectScriptFromBridge(JsInjectionSingleShot(js, ParseItemsCartHandler(this@MainActivity)))
                    }
                }
            })
            // Only the section at index 3 redirects home-URL navigation, and the section at index
            // 4 gets no search bar.
            if (index == 3) {
                section.setListener(UrlOverrideListener(section, this))
            }
            if (index != 4) {
                SearchBarInjector.addSearchBar(this, index)
            }
        }

        lifecycleScope.launch {
            // Resumes only after the main thread has run other pending work, so the layout changes
            // below apply to a bottom navigation that has already been built.
            yield()

            var bottomNavigation = SearchBarInjector.getBottomNavigation()
            bottomNavigation?.setForceTint(false)



            bottomNavigation = SearchBarInjector.getBottomNavigation()
            if (bottomNavigation != null) {
                // Restyles the item at position 0 to pin it to the top and center its icon.
                val item: View = bottomNavigation.getViewAtPosition(0)

                val image =
                    item.findViewById<ImageView>(R.id.bottom_navigation_item_icon)
                (image.layoutParams as FrameLayout.LayoutParams).apply {
                    (item.layoutParams as LinearLayout.LayoutParams).apply {
                        // Inside this inner apply, gravity refers to the item's LinearLayout
                        // params, not to the icon's.
                        gravity = Gravity.TOP
                    }

                    // dp becomes px as dp * density + 0.5, truncated. At density 2.75 the width is
                    // 44 * 2.75 + 0.5 = 121.5, giving 121 px, and the bottom margin is 12 * 2.75 +
                    // 0.5 = 33.5, giving 33 px.
                    val scale = resources.displayMetrics.density  // converting dp to pixels
                    // width
                    width = (44 * scale + 0.5f).toInt()
                    // height
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomMargin = (12 * scale + 0.5f).toInt()

                    // Top padding is 1 dp and bottom padding is 4 dp, using the same rounding.
                    image.setPadding(0, (1 * scale + 0.5f).toInt(), 0, (4 * scale + 0.5f).toInt())

                    // This gravity belongs to the icon's FrameLayout params.
                    gravity = Gravity.CENTER
                }

                // Assigning the params back is what makes the icon apply the changes made in
                // place.
                image.layoutParams = image.layoutParams
            }

            // Hides the badge and shows a text view that mirrors its text instead

            bottomNavigation = SearchBarInjector.getBottomNavigation()
            if (bottomNavigation != null) {


                // Position 4 must be a ViewGroup that holds the notification badge, or the cast
                // throws.
                val item: View = bottomNavigation.getViewAtPosition(4)
                val badgeFrame = item as ViewGroup
                val badge =
                    badgeFrame.findViewById<TextView>(R.id.bottom_navigation_notification)
                // INVISIBLE keeps the badge's space and text updates, so the watcher can still
                // copy its text.
                badge.visibility =
                    View.INVISIBLE

                // synching
                val cartCounter = AppCompatTextView(this@MainActivity, null)
                cartCounter.setId(View.generateViewId())
                // Each change to the badge text is mirrored into the new counter.
                badge.addTextChangedListener(TextSyncWatcher(cartCounter))

                // Setting cart counter
                cartCounter.setTextColor(Color.parseColor("#8b8b8b"))
                cartCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)


                // Starts from the badge's width and height, then overrides the margins and gravity
                // below.
                val frameParams = FrameLayout.LayoutParams(badge.layoutParams)

                val scale = resources.displayMetrics.density  // converting dp to pixels
                frameParams.leftMargin = 0
                frameParams.topMargin = 0
                // Uses roundToInt instead of +0.5: at density 2.75, 1 dp gives 3 px.
                frameParams.bottomMargin = (1 * scale).roundToInt()
                frameParams.gravity = Gravity.CENTER
                cartCounter.layoutParams = frameParams

                // Added to the badge's frame, so the counter takes the badge's visible place.
                badgeFrame.addView(cartCounter)


            }

            // Opens tab 1 only when no deep link started the activity.
            if (shouldShowHome) {
                presenter.tabBarHolder.tabBarManager.selectTab(1, true)

                shouldShowHome = true
            }
        }
    }

    override fun getLoginListeners(): List<LoginEventListener> {
        return listOf(object : LoginEventListener() {
            override fun onLoginSuccessful() {
                lifecycleScope.launch {
                    yield()
                    // Deferred with yield, then the login user data is cast to AppConfig to set
                    // the Grow device user id. The cast throws if the user data has a different
                    // type.
                    Grow.Device.setUserId((presenter.loginRedirector.userData as AppConfig).getUserId())
                }
            }

            override fun onLoggedOut() {
                // The flag is cleared at once, and the deferred tab switch runs afterward.
                if (awaitingHomeLogin) {
                    lifecycleScope.launch {
                        yield()
                        presenter.tabBarHolder.tabBarManager.selectTab(1, true)
                    }
                    awaitingHomeLogin =
                        false
                }
            }
        })
    }

    override fun createSplashView(): View {
        return View.inflate(this, R.layout.splash_screen_activity, null)
    }

    fun getConfigManager(): ConfigurationFileManager {
        // The manager is created on the first call and reused for every later call.
        return configManagerLazy.value
    }

    override fun provideConfig(): Any {
        return getConfigManager().getConfig()
    }

    override fun getJsInterfaces(): MutableList<JsBridge> {
        // Builds a new list with three bridges on each call.
        val list = mutableListOf<JsBridge>()
        list.add(ChangeCountryJsInterfaceInjection(this))
        list.add(MenuJsInterfaceInjection(this))
        list.add(TabBarJsInjection(this))
        return list
    }

    companion object {

        /**
         * The five tab indices, matching the keys of getJsInjections.
         */
        @JvmField
        val TAB_INDICES: List<Int> = listOf(0, 1, 2, 3, 4)
    }
}
