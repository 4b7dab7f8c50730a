/*
 * Drives the app's network callback by hand under Robolectric. Losing the network must show the
 * no-connection dialog, whose settings button opens wireless settings. Getting it back must hide
 * the dialog and reload only the tabs whose network-error check answers false.
 */
package networkdialog

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.core2.NetworkMonitor
import app.network.NetworkStateMonitor
import com.mivario.orchestra.ScriptLog
import com.mivario.orchestra.idle
import com.mivario.orchestra.startMain
import com.mivario.orchestra.webView
import com.shop.orchestra.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The no-connection dialog while offline, and the pages checked again when the network is back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class NetworkDialogTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own main screen here,
     * and close tears it down.
     */
    private val screen = startMain()
    private val main = screen.get()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    /** The connectivity service that the app's one network monitor watches, and its network. */
    private val monitor = NetworkStateMonitor::class.java.getDeclaredField("monitor").apply { isAccessible = true }.get(NetworkStateMonitor.instance) as NetworkMonitor
    private val service: ConnectivityManager = monitor.connectivityManager
    /**
     * activeNetwork must be non-null when the instance is built; the same network object is then
     * passed to onLost and onAvailable.
     */
    private val network = service.activeNetwork!!

    /** The callback that the monitor gave the service (the monitor outlives a test's application, so it is taken from it). */
    private val callback = monitor.networkCallback!!

    @Test
    fun offlineShowsTheDialogAndTheNetworkBackChecksThePages() {
        // Null-safe, so the check also passes when no dialog has been shown yet.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        callback.onLost(network)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.no_connection_settings)!!.performClick()
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(main).nextStartedActivity.action)

        // The shadow service gives the network Wi-Fi transport before onAvailable reports it.
        shadowOf(service).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        callback.onAvailable(network)
        idle()
        // Each tab's page is asked whether it shows a network error: tabs 1 (shown) and 2 don't, the others do.
        for (tab in 0..4) {
            // On each tab, the callback of the last evaluated script that contains net:: is
            // answered: false for tabs 0 to 2, true for tabs 3 and 4.
            Shadow.extract<ScriptLog>(main.webView(tab)).scripts.last { "net::" in it.first }.second!!.onReceiveValue((tab > 2).toString())
        }
        idle()
        assertFalse(dialog.isShowing)
        // Tab 2, answered false, is reloaded once; tabs 3 and 4, answered true, are not reloaded.
        assertEquals(listOf(1, 0, 0), (2..4).map { shadowOf(main.webView(it)).reloadInvocations })
    }
}
