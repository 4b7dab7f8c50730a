/*
 * Runs the SDK end to end under Robolectric against a local test server. It covers push tokens and
 * messages, the notification permission flow, batched events and attributes, the blocks that
 * refusals impose, privacy requests with analytics off, and in-app campaign messages. The
 * companion registers the app's key once and writes two campaigns, promo1 and promo2, each
 * triggered when the app comes to the foreground. After each test the SDK is shut down and
 * cleared. Assertions read what the server received and wait through await, which polls for up to
 * 15 s.
 */
package ai.meldavex

import ai.meldavex.attribute.Attribute
import ai.meldavex.attribute.AttributeType
import ai.meldavex.device.RequestNotificationAuthorizationActivity
import ai.meldavex.event.EventManager
import ai.meldavex.inapp.DeviceJavascriptInterface
import ai.meldavex.inapp.GrowJavascriptInterface
import ai.meldavex.inapp.InAppActivity
import ai.meldavex.inapp.PrivacyJavascriptInterface
import ai.meldavex.network.ConfigurationRequest
import ai.meldavex.network.RequestManager
import ai.meldavex.network.RequestSender
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.mivario.orchestra.FireBaseMessaging
import com.mivario.orchestra.SplashScreenActivity
import growserver.GrowServer
import org.json.JSONArray
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The SDK against its server's stand-in: push, notification permission, analytics, in-app messages. */
@RunWith(RobolectricTestRunner::class)
class GrowTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restart() = restartGrow()

    @Test
    fun pushTokenAndMessageReachTheSdk() {
        val service = Robolectric.setupService(FireBaseMessaging::class.java)
        service.onNewToken("token-1")
        service.onMessageReceived(RemoteMessage(mapOf("campaignId" to "push-1", "title" to "Sale", "body" to "-20%")))
        // The notification is posted asynchronously, so the test polls the shadow notification
        // manager until the first one appears.
        val notification = await { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assertEquals("ai.meldavex.grow.channelId", notification.channelId)
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE))
        // Earlier deviceInfo bodies without this token are skipped; the one carrying it must name
        // fcm.
        val info = await { received("deviceInfo").firstOrNull { it.optString("pushToken") == "token-1" } }
        assertEquals("fcm", info.getString("pushType"))
        // Only a campaignEvents body mentioning push-1 is required; its event name is not checked.
        await { received("campaignEvents").firstOrNull { "push-1" in it.toString() } }
    }

    @Test
    fun messagePageAsksForNotificationsAndOpensTheirSettings() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val device = bridge(foregroundMessage(), "Device") as DeviceJavascriptInterface
        assertFalse(device.notificationsAllowed)
        device.openNotificationSettingsIfNeeded()
        // The settings screen is started by action with no component, hence started(null).
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started<Activity>(null).action)
        device.requestNotificationAuthorization()
        // Built from the intent the SDK started, so the prompt's own setup runs and asks for the
        // permission.
        val prompt = Robolectric.buildActivity(RequestNotificationAuthorizationActivity::class.java, started<RequestNotificationAuthorizationActivity>()).setup().get()
        val request = shadowOf(prompt).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        // Granting finishes the prompt, and the SDK then records the request in its preferences,
        // which the test polls for.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(prompt.isFinishing)
        await { app.getSharedPreferences("GrowPreferences", 0).getBoolean("postNotificationsRequested", false).takeIf { it } }
    }

    @Test
    fun sendsEventsAttributesAndDeviceInfoInBatches() {
        // Both events must reach the server in one events body, in the order sent; the two
        // attributes likewise share one attributes body.
        Grow.Events.Custom.create("addToCart").put("sku", "42").send()
        Grow.Events.Custom.send("checkout")
        Grow.Attributes.setString("country", "FR-fr")
        Grow.Attributes.setNumber("visits", 3)
        val events = await { received("events").firstOrNull { "addToCart" in it.toString() } }
        assertEquals(listOf("addToCart", "checkout"), values(events.getJSONArray("events"), "name"))
        val attributes = await { received("attributes").firstOrNull { "visits" in it.toString() } }
        assertEquals(listOf("country", "visits"), values(attributes.getJSONArray("attributes"), "key"))
        assertEquals(1, await { received("deviceInfo").firstOrNull() }.getInt("analyticsEnabled"))
    }

    @Test
    fun batchesStayUnderTheirCapAndATooLargeEventHoldsNoneBack() {
        // With 20,000 characters each, two view events fit one batch and a third starts the next;
        // the 60,000-character event fits no batch.
        val page = "x".repeat(20000)
        listOf("view1", "view2", "view3").forEach { Grow.Events.Custom.create(it).put("page", page).send() }
        Grow.Events.Custom.create("huge").put("page", "x".repeat(60000)).send()
        Grow.Events.Custom.send("after")
        await { received("events").firstOrNull { "\"after\"" in it.toString() } }
        // The huge event is never sent and does not hold back view3 or after, which share the
        // second batch.
        assertEquals(listOf(listOf("view1", "view2"), listOf("view3", "after")), received("events").map { values(it.getJSONArray("events"), "name") })
    }

    @Test
    fun blockingCodesStopRequestsForTheirTime() {
        server.addApp("revoked", "com.shop.orchestra.app")
        server.revoke("revoked")
        server.addApp("limited", "com.shop.orchestra.app")
        server.setQuota("limited", 1)
        val hour = 3600_000L
        // Expected blocks: 365,000 days for an empty or revoked key, 4 h for an unregistered key,
        // 24 h for a key whose quota of 1 is used up.
        for ((key, block) in listOf("" to 365_000 * 24 * hour, "unknown" to 4 * hour, "revoked" to 365_000 * 24 * hour, "limited" to 24 * hour)) {
            val configuration = Grow.ConfigurationBuilder(key).build() as Configuration
            // Each key gets its own RequestManager and preferences file, so one key's block cannot
            // carry over to the next.
            val manager = RequestManager(configuration, app.getSharedPreferences("backoff-$key", 0), null, RequestSender(key, app.packageName, null))
            val errors = java.util.concurrent.CopyOnWriteArrayList<String>()
            // The second attempt is made only after the first has answered, and it must be refused
            // locally.
            repeat(2) { i -> manager.sendAttributesAsync(listOf(Attribute("country", AttributeType.STRING, "FR-fr"))) { _, error -> errors.add(error ?: "none") }; await<String> { errors.getOrNull(i) } }
            val until = manager.requestAllowedFrom!!.time - Date().time
            // A minute of slack covers the time since the block was set; for 4 h, until must lie
            // between 3 h 59 min and 4 h.
            assertTrue("$key blocks for ${until / hour} h", until in block - 60_000..block)
            assertEquals("request not allowed", errors[1])
            manager.shutdown()
        }
        // A 403 drops the event queued behind it; once the block's 4 h have passed, the next event takes it along.
        val requestManager = mainManager!!.requestManager
        // Reflection reaches the private handlers, because the test must hold the request queue
        // and run the event queue by hand.
        val queue = RequestManager::class.java.getDeclaredField("handlerProtocol").apply { isAccessible = true }.get(requestManager) as Handler
        val events = shadowOf((EventManager::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(mainManager!!.eventManager) as Handler).looper)
        val hold = CountDownLatch(1)
        // The key is now registered for another package, so the server refuses the held
        // configuration request.
        server.addApp("YOUR_GROW_API_KEY", "other.app")
        queue.post { hold.await(15, TimeUnit.SECONDS); RequestManager.sendRequest(requestManager, ConfigurationRequest(server.address(), "http") { _, _ -> }) }
        Grow.Events.Custom.send("dropped")
        // Runs the event handler, including work it delays by up to a second, so the event is
        // handed on while the request queue is still held.
        events.idle()
        events.idleFor(1, TimeUnit.SECONDS)
        hold.countDown()
        val allowedFrom = await { requestManager.requestAllowedFrom }
        server.addApp("YOUR_GROW_API_KEY", "com.shop.orchestra.app")
        // The stored block end moves 4 h back and the shadow clock 4 h forward, so the block is
        // over by both.
        app.getSharedPreferences("GrowPreferences", 0).edit().putLong("requestAllowedFrom", allowedFrom.time - 4 * hour).commit()
        ShadowSystemClock.advanceBy(4, TimeUnit.HOURS)
        Grow.Events.Custom.send("after")
        // The first events body the server accepts must carry both events, with dropped first.
        assertEquals(listOf("dropped", "after"), values(await { received("events").firstOrNull() }.getJSONArray("events"), "name"))
    }

    @Test
    fun privacyRequestsGoWhileAnalyticsIsOff() {
        val page = foregroundMessage()
        (bridge(page, "Device") as DeviceJavascriptInterface).setAnalyticsEnabled(false)
        Grow.Events.Custom.send("hidden")
        (bridge(page, "Privacy") as PrivacyJavascriptInterface).requestToEraseData()
        await { received("events").firstOrNull { "requestToEraseData" in it.toString() } }
        // The last deviceInfo must report 0, and the event sent while analytics was off must never
        // reach the server, although the erase request does.
        assertEquals(0, await { received("deviceInfo").lastOrNull()?.takeIf { it.getInt("analyticsEnabled") == 0 } }.getInt("analyticsEnabled"))
        assertFalse(received("events").any { "hidden" in it.toString() })
    }

    @Test
    fun showsCampaignMessagesOneAtATimeAndClosesOrDismissesThem() {
        val first = foregroundMessage()
        val firstId = messageId(first)
        assertEquals(setOf("Device", "Privacy", "Campaign"), setOf("Device", "Privacy", "Campaign").filter { bridge(first, it) != null }.toSet())
        // One second of real and looper time passes with no second message started; reading the
        // start queue also empties it.
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == InAppActivity::class.java.name })
        (bridge(first, "Campaign") as GrowJavascriptInterface).dismiss()
        val second = Robolectric.buildActivity(InAppActivity::class.java, started<InAppActivity>()).setup().get()
        assertTrue(first.isFinishing)
        val secondId = messageId(second)
        assertEquals(setOf("promo1", "promo2"), setOf(firstId, secondId))
        (bridge(second, "Campaign") as GrowJavascriptInterface).close()
        await { second.isFinishing.takeIf { it } }
        await { campaignEvents().takeIf { it.containsAll(listOf("$secondId closed", "$firstId dismissed")) } }
        // Each message is displayed before it is dismissed or closed, and the second is displayed
        // only after the first is dismissed.
        assertEquals(listOf("$firstId displayed", "$firstId dismissed", "$secondId displayed", "$secondId closed"), campaignEvents())
    }

    @Test
    fun aMessageThatCannotStartLeavesTheNextItsTurn() {
        // Without its activity no message can start: each is reported as an error, the second too.
        shadowOf(app).checkActivities(true)
        // With activity checks on, starting the removed InAppActivity fails as it would on a
        // device.
        shadowOf(app.packageManager).removeActivity(ComponentName(app, InAppActivity::class.java))
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // A failed start must not stall the queue: both campaigns end as errors.
        await { campaignEvents().takeIf { it.toSet() == setOf("promo1 error", "promo2 error") } }
    }

    /** Starts the launcher: the app comes to the foreground, where the SDK shows the campaign it triggers. */
    private fun foregroundMessage(): InAppActivity {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        return Robolectric.buildActivity(InAppActivity::class.java, started<InAppActivity>()).setup().get()
    }

    /** The next activity the app starts of this class (null: one with no class, e.g. settings). */
    private inline fun <reified T : Activity> started(cls: Class<T>? = T::class.java): Intent =
        await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls?.name } }

    /**
     * Depth-first search of the view tree; it returns the first WebView found, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun bridge(page: Activity, name: String) = shadowOf(webView(page.window.decorView)).getJavascriptInterface(name)

    /**
     * The campaign id is the loaded page's file name without its extension: promo1.html gives
     * promo1.
     */
    private fun messageId(page: Activity) = File(shadowOf(webView(page.window.decorView)).lastLoadedUrl).nameWithoutExtension

    /** What the server got on endpoint from this test's device. */
    private fun received(endpoint: String) = JSONArray(server.receivedJson()).let { all -> (0 until all.length()).map(all::getJSONObject) }
        .filter { it.getString("endpoint") == endpoint && it.getString("deviceId") == mainManager!!.deviceInfoManager.deviceId }.map { it.getJSONObject("body") }

    /**
     * Flattens every campaignEvents body into "id name" strings, for example "promo1 displayed",
     * in the order received.
     */
    private fun campaignEvents() = received("campaignEvents").flatMap { batch ->
        (0 until batch.getJSONArray("events").length()).map { batch.getJSONArray("events").getJSONObject(it).let { e -> e.getString("campaignId") + " " + e.getString("name") } }
    }

    private fun values(array: JSONArray, key: String) = (0 until array.length()).map { array.getJSONObject(it).getString(key) }

    companion object {
        lateinit var server: GrowServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = GrowServer.shared()
            server.addApp("YOUR_GROW_API_KEY", "com.shop.orchestra.app")
            for (id in listOf("promo1", "promo2")) {
                // Each campaign's condition fires on the app's foreground event, and its HTML page
                // shows its id.
                File(server.folder(), "$id.json").writeText("""{"id":"$id","type":1,"conditions":[{"type":"ApplicationEvent","name":"foreground"}]}""")
                File(server.folder(), "$id.html").writeText("<html><body>$id</body></html>")
            }
            restartGrow()
        }

        @JvmStatic
        @AfterClass
        fun removeCampaigns() {
            server.folder().listFiles()?.forEach { it.delete() }
        }

        /** Grow runs once a process, Robolectric makes an application a test: the next one starts Grow anew. */
        fun restartGrow() {
            mainManager?.shutdown()
            // Clears the private static field through reflection, so the next SDK start creates a
            // new manager.
            Class.forName("ai.meldavex.GrowKt").getDeclaredField("mainManager").apply { isAccessible = true }.set(null, null)
        }

        /** Lets the SDK's threads and the server work, on the real and the looper's clock, until find finds. */
        fun <T : Any> await(find: () -> T?): T {
            // 150 rounds of 100 ms sleep plus 100 ms of looper time make up the 15 s limit.
            repeat(150) {
                find()?.let { return it }
                Thread.sleep(100)
                // The real sleep lets the SDK's threads and the server run; idling the main looper
                // runs its posted and delayed work.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
            // Runs of 100 or more x, from the large test events, shrink to one in the failure
            // message.
            throw AssertionError("not reached in 15 s; server got " + server.receivedJson().replace(Regex("x{100,}"), "x…"))
        }
    }
}
