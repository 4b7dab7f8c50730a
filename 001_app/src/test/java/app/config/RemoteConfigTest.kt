/*
 * Checks two network paths of the app against an HTTP server started on a free local port. The
 * first is how the config manager chooses between the local config and the remote one it points
 * to. The second is how the update check reads its validate answer. Each test fills answers with
 * the body to serve per request path, then drives the app code and asserts on what it hands back.
 * The server lives per test instance and is stopped after every test.
 */
package app.config

import app.config2.Config
import app.core2.ConfigPresenter
import app.core2.ConfigListener
import app.core2.MandatoryUpdateInfo
import app.core2.OptionalUpdateInfo
import app.core2.UpdateRepositoryImpl
import app.main.AppUrlBuilder
import app.main.ConfigLoadCallback
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

/** The remote config and the update check, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * Maps a request path to its response body; a path with no entry is answered with 404.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Port 0 lets the system pick a free port, which base reads back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = answers[exchange.requestURI.path]?.toByteArray()
            // A length of -1 sends no body at all, as the 404 branch needs; for 200 the length is
            // the exact byte count written next.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    /**
     * Every URL served or requested in these tests starts with this, so it must be derived after
     * the server has bound its port.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() {
        server.stop(0)
        // Clears the update URL that updateCheckTellsMandatoryFromOptional sets, so it can't reach
        // later tests in the JVM.
        System.clearProperty("app.updates.url")
    }

    /**
     * The served files use the same shape as the local one, each naming its own path on this
     * server as conf_file_url.
     */
    private fun config(version: Int, path: String) = """{"schema_version":1,"config_version":$version,"conf_file_url":"$base$path"}"""

    /** The config version that the config manager hands on, for a local config of version 2 pointing at [path]. */
    private fun loadedVersion(path: String): Int {
        // Reaches the config manager through the app container: the registered ConfigListener must
        // be a ConfigPresenter whose requestDelegate is an AppUrlBuilder, or the casts throw.
        val builder = (GlobalContext.get().get<ConfigListener>() as ConfigPresenter).requestDelegate as AppUrlBuilder
        var loaded: Config? = null
        builder.configManager.getConfig(JsonParser.parseString(config(2, path)).asJsonObject, ConfigLoadCallback(builder) { loaded = it })
        // Polls for up to 100 rounds of 20 ms, about two seconds, running queued main-looper tasks
        // each round so that a callback posted there can run.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            loaded?.let { return it.configVersion }
            Thread.sleep(20)
        }
        throw AssertionError("no config")
    }

    @Test
    fun remoteConfigIsKeptOnlyWhenNewer() {
        answers["/newer.json"] = config(3, "/newer.json")
        answers["/older.json"] = config(1, "/older.json")
        // The local version is 2: a served 3 replaces it, a served 1 is ignored, and a 404 keeps
        // the local one.
        assertEquals(3, loadedVersion("/newer.json"))
        assertEquals(2, loadedVersion("/older.json"))
        assertEquals(2, loadedVersion("/missing.json"))
    }

    @Test
    fun updateCheckTellsMandatoryFromOptional() {
        // UpdateRepositoryImpl is pointed at the local server through this property.
        System.setProperty("app.updates.url", base)
        val updates = UpdateRepositoryImpl(RuntimeEnvironment.getApplication())
        val path = "/prod-apps/android/com.shop.orchestra.app/validate.json"
        // Serves an update with the given minimum version and flag, then runs the suspending fetch
        // to completion on this thread.
        fun answer(min: String, mandatory: Boolean): Any? {
            answers[path] = """{"update":{"min_app_version":"$min","mandatory":$mandatory,"cta_url":"market://u"}}"""
            return runBlocking { updates.fetchUpdate() }
        }
        // The assertions require 4.10 and 10 to count as above the running app's version and 4.1.0
        // not. The mandatory flag picks MandatoryUpdateInfo, and a minimum that isn't above the
        // app's version gives null even when mandatory.
        assertEquals(MandatoryUpdateInfo("market://u"), answer("4.10", true))
        assertEquals(OptionalUpdateInfo("market://u"), answer("10", false))
        assertNull(answer("4.1.0", true))
    }
}
