/*
 * Checks that the cart counts the pages report, through the cart bridges and the web SDK bridge,
 * show on the badge of tab 4, the cart tab. Each test starts one main screen and destroys it
 * afterwards. Counts pass through idle() before the badge text is read.
 */
package com.mivario.orchestra.jsinterfaces

import android.os.Looper
import android.widget.TextView
import app.webjs.WebSdkJsInterface
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.mivario.orchestra.ScriptLog
import com.mivario.orchestra.MainActivity
import com.mivario.orchestra.idle
import com.mivario.orchestra.startMain
import com.mivario.orchestra.webView
import com.shop.orchestra.app.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/** The cart count that the pages report shows on the tab bar's cart badge. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class CartBadgeTest {
    private val screen = startMain()
    private val main: MainActivity = screen.get()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    private fun web(tab: Int) = main.webView(tab)

    private fun cart(tab: Int) = shadowOf(web(tab)).getJavascriptInterface("CartInterface") as CartJsBridge

    /**
     * The badge's text as a string; an empty string means no badge number is shown.
     */
    private fun badge() = main.findViewById<AHBottomNavigation>(R.id.tabBar)!!.getViewAtPosition(4)
        .findViewById<TextView>(R.id.bottom_navigation_notification)!!.text.toString()

    @Test
    fun pageCartCountShowsOnCartBadge() {
        cart(1).cartValueChanged("3")
        idle()
        assertEquals("3", badge())
        // A count that is no number is skipped; the next one still shows.
        cart(1).cartValueChanged("trois")
        cart(1).cartValueChanged("4")
        idle()
        assertEquals("4", badge())
    }

    @Test
    fun onlyTheShownTabsCountAndBlankIsZero() {
        cart(1).initCartValue("2")
        // Only the shown tab, home at index 1, counts, so the 9 from tab 0 is ignored.
        cart(0).cartValueChanged("9")
        idle()
        assertEquals("2", badge())
        // A blank count counts as zero, and zero shows as an empty badge.
        cart(1).cartValueChanged(" ")
        idle()
        assertEquals("", badge())
    }

    @Test
    fun cartScriptAndWebSdkSetTheCount() {
        main.presenter.tabBarHolder.tabBarManager.selectTab(4, true)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The cart tab's script reads the count element as an integer, and answering its callback
        // with 5 sets the badge.
        Shadow.extract<ScriptLog>(web(4)).scripts.last { ".cart-count" in it.first && "parseInt" in it.first }.second!!.onReceiveValue("5")
        idle()
        assertEquals("5", badge())
        (shadowOf(web(2)).getJavascriptInterface("websdk") as WebSdkJsInterface).bryj_cartValue(7)
        idle()
        assertEquals("7", badge())
    }

    @Test
    fun checkOrderTappedReloadsTheLastTab() {
        val cartTab = web(4)
        (shadowOf(cartTab).getJavascriptInterface("CartButtonsInterface") as CartButtonsJsBridge).checkOrderTapped()
        idle()
        assertEquals(1, shadowOf(cartTab).reloadInvocations)
    }
}
