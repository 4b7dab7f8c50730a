/*
 * Checks the main screen built from the shipped config for the stored country: tab titles, load
 * order, per-section search bars, tab switching, the cart tab's title bar and deep links. Page
 * loads are simulated with loadPage. Results are read from the shadow web views' last loaded URLs
 * and from the scripts recorded by the log shadow.
 */
package com.mivario.orchestra

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.mivario.mobile.framework.MainScreenPresenter.ScreenState
import com.shop.orchestra.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen built from the shipped config of the stored country. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class MainScreenTest {
    private val host = "https://fr.shop.example/"

    @Test
    fun buildsTabsAndSectionsLoadsThemAndSelectsHome() {
        val main = startMain().get()
        // Finishing the home page load lets the other tabs load and the screen show its content.
        loadPage(main.webView(1), host)
        assertEquals(ScreenState.CONTENT_VISIBLE, main.presenter.state)
        val tabBar = main.findViewById<AHBottomNavigation>(R.id.tabBar)
        assertEquals(listOf("Menu", "Accueil", "Recherche", "Compte", "Panier"), tabBar.t.map { (it as app.animation.BottomNavItem).title })
        assertEquals(1, main.presenter.currentTab)
        // The home tab loads first; the others once it has loaded.
        assertEquals(listOf("menu", "", "search", "account", "cart").map { host + it }, (0..4).map { shadowOf(main.webView(it)).lastLoadedUrl })
        val started = scripts(main.webView(1))
        // Both scripts are injected into the home tab as its page starts.
        assertTrue(started.any { "window.FABuildCustom = {}" in it } && started.any { "removeAxeptioContainer" in it })
        loadPage(main.webView(0), host + "menu")
        // Loading another tab injects a script that notifies the app of the cookie choice.
        assertTrue(scripts(main.webView(0)).any { "CookiePopup.AxeptioChanged()" in it })
        val sections = main.findViewById<ViewGroup>(ai.meldavex.grow.R.id.container)
        // Every section except the cart, at index 4, carries a search bar.
        assertEquals(listOf(true, true, true, true, false), (0..4).map { sections.getChildAt(it).findViewById<View?>(R.id.searchbar_layout) != null })
        tabBar.getViewAtPosition(3).performClick()
        assertEquals(3, main.presenter.currentTab)
        // After the click on tab 3, only section 3 is VISIBLE (0), and every other section is GONE
        // (8).
        assertEquals(listOf(8, 8, 8, 0, 8), (0..4).map { sections.getChildAt(it).visibility })
        // Tabs replaced by fewer while their icons load: the loads left over change nothing.
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions raised by leftover loads would reach the thread's uncaught handler while
        // idling. Collecting them lets the test assert that there were none, instead of crashing;
        // the old handler is restored afterwards.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        // A copy of the current items, so that setting them again does not share the live list.
        val tabs = ArrayList((main.presenter.tabBarManager as app.tabbar.BottomTabBar).items)
        main.presenter.tabBarManager.setItems(tabs)
        // Setting the full list and then a two-item list straight away leaves icon loads for the
        // dropped tabs still in flight.
        main.presenter.tabBarManager.setItems(ArrayList(tabs.take(2)))
        idle()
        thread.uncaughtExceptionHandler = handler
        // Expected: no exceptions, and only the first two titles left on the bar.
        assertEquals(listOf<Throwable>() to listOf("Menu", "Accueil"), crashes to tabBar.t.map { (it as app.animation.BottomNavItem).title })
    }

    @Test
    fun theCartTabHasATitleBarWhoseButtonsWork() {
        val main = startMain().get()
        val section = (main.getSections()[4] as app.section.web.WebSectionBridge).section
        loadPage(main.webView(1), host)
        main.findViewById<AHBottomNavigation>(R.id.tabBar).getViewAtPosition(4).performClick()
        loadPage(main.webView(4), host + "cart")
        // The main screen's ticks go on after the page has loaded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val bar = section.navbarContainer.findViewById<ViewGroup>(R.id.navbar)
        val children = { group: ViewGroup -> (0 until group.childCount).map { group.getChildAt(it) } }
        assertTrue(children(bar).any { (it as? TextView)?.text == "Panier" })
        val rows = listOf(R.id.leftButtonsContainer, R.id.rightButtonsContainer).map { bar.findViewById<ViewGroup>(it) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), rows.map { it.visibility })
        // Space views only pad the rows, so they are filtered out before the buttons are counted.
        val (left, right) = rows.map { row -> children(row).filter { it !is Space } }
        assertEquals(listOf(2, 1), listOf(left.size, right.size))
        // The second left button opens the drawer. Its items are the middle tabs, from home to
        // account, without the menu and cart tabs.
        left[1].performClick()
        assertTrue(section.drawerLayout.isDrawerOpen(section.leftNavList))
        val items = section.leftNavList.adapter
        assertEquals(listOf("Accueil", "Recherche", "Compte"), (0 until items.count).map { (items.getItem(it) as app.section.web.NavItem).title })
        // The only right button loads the wishlist in the cart tab itself.
        right[0].performClick()
        assertEquals(host + "wishlist", shadowOf(main.webView(4)).lastLoadedUrl)
    }

    @Test
    fun aDeepLinkOpensItsOwnTab() {
        // A deep link to a shop page selects the tab whose URL matches, here the cart, and loads
        // the link there.
        val main = startMain(url = host + "cart").get()
        assertEquals(4, main.presenter.currentTab)
        assertEquals(host + "cart", shadowOf(main.webView(4)).lastLoadedUrl)
        // A link in the app's own scheme is no shop page: the home tab opens and loads.
        val other = startMain(url = "shopapp://product/42").get()
        assertEquals(1 to host, other.presenter.currentTab to shadowOf(other.webView(1)).lastLoadedUrl)
    }
}
