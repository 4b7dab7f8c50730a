/*
 * Calls each JavaScript interface the app registers on the section web views, under the name the
 * pages use, and checks its effect on the SDK, the tabs, started activities or preferences. Each
 * test starts one main screen at construction and destroys it afterwards. The SDK works on its own
 * thread, so sdkHolds polls a private field of an SDK manager by reflection until a check passes.
 */
package com.mivario.orchestra

import ai.meldavex.Grow
import ai.meldavex.mainManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.webjs.CredentialsSavingJsInterface
import app.webjs.WebSdkJsInterface
import com.mivario.orchestra.jsbridge.FollowAnalyticsWebviewLoggerInterface
import com.mivario.orchestra.jsinterfaces.ChangeCountryJsInterfaceInjection
import com.mivario.orchestra.jsinterfaces.MenuJsInterfaceInjection
import com.mivario.orchestra.jsinterfaces.TabBarJsInjection
import com.mivario.orchestra.ui.ActivityCountryManagment
import com.shop.orchestra.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bridges that the shop's pages call, each under its JS name. */
@RunWith(RobolectricTestRunner::class)
class PageBridgesTest {
    private val screen = startMain()
    private val main = screen.get()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    private fun web(tab: Int) = main.webView(tab)

    /**
     * Returns the object registered under [name] on that tab's view; the casts in the tests fail
     * if another type is registered there.
     */
    private fun bridge(tab: Int, name: String) = shadowOf(web(tab)).getJavascriptInterface(name)

    /** Waits for the SDK's own thread to hold what [find] looks for in its manager's list/map [field]. */
    private fun sdkHolds(manager: Any, field: String, find: (String) -> Boolean) = (1..100).any {
        Thread.sleep(20)
        // The check runs on the field's toString(), so it only needs a substring, whether the
        // field holds a list or a map.
        manager.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(manager).toString().let(find)
    }

    @Test
    fun followAnalyticsReachesTheSdk() {
        val fa = bridge(2, "FollowAnalytics") as FollowAnalyticsWebviewLoggerInterface
        fa.setEmail("anna@shop.example")
        fa.logEvent("addToCart", "{\"sku\":\"42\"}")
        // The email ends up as an SDK attribute, and the event is queued with its JSON parameters.
        assertTrue(sdkHolds(mainManager!!.attributeManager, "attributes") { "anna@shop.example" in it })
        assertTrue(sdkHolds(mainManager!!.eventManager, "events") { "addToCart" in it && "42" in it })
        Grow.Device.setUserId("u-1")
        assertEquals("u-1", fa.getUserId())
        // The opt-in is reported as the string form of the boolean.
        assertEquals(Grow.Device.notificationsAllowed.toString(), fa.getOptInNotifications())
    }

    @Test
    fun cookieChoiceReloadsTheOtherTabs() {
        (bridge(1, "CookiePopup") as CookiePopupJsInterfaceInjection).AxeptioChanged()
        idle()
        // Triggered from tab 1, the cookie choice reloads each of the other four tabs once and
        // leaves tab 1 alone.
        assertEquals(listOf(1, 0, 1, 1, 1), (0..4).map { shadowOf(web(it)).reloadInvocations })
    }

    @Test
    fun countryMenuAndShareBridges() {
        (bridge(1, "change") as ChangeCountryJsInterfaceInjection).ChooseCountry()
        assertEquals(ActivityCountryManagment::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val menu = bridge(1, "menu") as MenuJsInterfaceInjection
        // The label is French because the stored country defaults to France.
        assertEquals("Changer de pays", menu.getChangeCountryString())
        menu.socialSharingButton()
        idle()
        // The share sheet is a chooser intent that wraps the real intent under EXTRA_INTENT, and
        // the text of that intent is the home URL.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://fr.shop.example/", share.getStringExtra(Intent.EXTRA_TEXT))
        menu.clicked("https://fr.shop.example/stores")
        idle()
        // A menu click switches to tab 0 and loads the clicked URL there.
        assertEquals(0, main.presenter.currentTab)
        assertEquals("https://fr.shop.example/stores", shadowOf(web(0)).lastLoadedUrl)
    }

    @Test
    fun tabBarAddsTheSearchBarOnceToTheShownTab() {
        main.presenter.tabBarHolder.tabBarManager.selectTab(4, true)
        idle()
        val tab = main.findViewById<ViewGroup>(ai.meldavex.grow.R.id.container)!!.getChildAt(4)
        // Counts search bar views anywhere in the tree under [view], including [view] itself.
        fun bars(view: View): Int = (if (view.id == R.id.searchbar_layout) 1 else 0) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { bars(group.getChildAt(it)) } } ?: 0)
        assertEquals(0, bars(tab))
        // The bridge is called twice to show that the second call adds no second bar.
        repeat(2) { (bridge(4, "faTabBar") as TabBarJsInjection).showSearchBarIfNeeded(); idle() }
        assertEquals(1, bars(tab))
    }

    @Test
    fun authSavesTheLoginAndWebSdkReportsLoginState() {
        // The key store must be installed before save_login encrypts the password.
        app.core.DeviceKeyStore.install()
        (bridge(3, "auth") as CredentialsSavingJsInterface).save_login("anna@shop.example", "s3cret")
        (bridge(3, "websdk") as WebSdkJsInterface).bryj_loginState("isLoggedIn")
        idle()
        val prefs = main.getSharedPreferences("login_info", 0)
        assertEquals("anna@shop.example", prefs.getString("login", null))
        // Both the saved login and the logged-in flag reported by the web SDK bridge are read back
        // from "login_info".
        assertTrue(prefs.getBoolean("wasLoggedInLastTime", false))
    }
}
