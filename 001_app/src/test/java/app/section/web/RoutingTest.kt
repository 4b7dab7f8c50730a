/*
 * Drives the main screen's web views through follow and checks where each link ends up: another
 * app, another tab, the in-app browser, a leave dialog, or the page itself. Started activities are
 * read by draining nextStartedActivity until it returns null. The last test checks that back goes
 * through the web history before the activity finishes.
 */
package app.section.web

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.mivario.orchestra.follow
import com.mivario.orchestra.idle
import com.mivario.orchestra.loadPage
import com.mivario.orchestra.startMain
import com.mivario.orchestra.webView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Where the links of a page go, and what back does. */
@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private val host = "https://fr.shop.example/"

    @Test
    fun linksGoToOtherAppsOtherTabsTheInAppBrowserOrStay() {
        val main = startMain().get()
        val home = main.webView(1)
        val app = shadowOf(main.application)
        // A true result from follow means the link was taken over; the product page below gives
        // false and stays in the web view.
        assertTrue(follow(home, "tel:0102030405"))
        assertTrue("tel:0102030405" in generateSequence { app.nextStartedActivity }.map { it.dataString }.toList())
        // A link to the account page switches to tab 3 and loads there, not in the home view.
        assertTrue(follow(home, host + "account"))
        assertEquals(3, main.presenter.currentTab)
        assertEquals(host + "account", shadowOf(main.webView(3)).lastLoadedUrl)
        assertFalse(follow(home, host + "p/42.html"))
        assertTrue(follow(home, host + "cgv"))
        assertEquals(host + "cgv", shadowOf(main.fullScreenBrowser!!.webView).lastLoadedUrl)
        // Back closes the in-app browser, whose page has no history.
        main.onBackPressed()
        assertNull(main.fullScreenBrowser)
        // A link outside the host first asks the user; only the positive button starts the
        // ACTION_VIEW intent.
        assertTrue(follow(home, "https://facebook.com/shop"))
        val leave = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You are about to leave the app to open this page in your browser.", shadowOf(leave).message)
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        assertTrue(Intent.ACTION_VIEW to "https://facebook.com/shop" in generateSequence { app.nextStartedActivity }.map { it.action to it.dataString }.toList())
    }

    @Test
    fun withNoAppForALinkAToastShowsOrTheFallbackLoads() {
        val main = startMain().get()
        val home = main.webView(1)
        // With activity checks on, starting an intent that no registered activity handles throws,
        // as on a device without such an app.
        shadowOf(main.application).checkActivities(true)
        assertTrue(follow(home, "mailto:help@shop.example"))
        assertEquals("No app can open this link.", ShadowToast.getTextOfLatestToast())
        // The fallback parameter is URL-decoded before loading: %3A%2F%2F becomes ://, giving the
        // host's scan page in the same web view.
        assertTrue(follow(home, "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Ffr.shop.example%2Fscan;end"))
        assertEquals(host + "scan", shadowOf(home).lastLoadedUrl)
    }

    @Test
    fun backWalksTheWebHistoryThenLeaves() {
        val main = startMain().get()
        val home = main.webView(1)
        loadPage(home, host)
        // The page follows a link: the browser keeps both pages in the history.
        shadowOf(home).pushEntryToHistory(host)
        shadowOf(home).pushEntryToHistory(host + "p/42.html")
        main.onBackPressed()
        assertEquals(1, shadowOf(home).goBackInvocations)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
