/*
 * Checks which login section the sections builder makes from the shipped config as the test edits
 * its login object, and the order of events the forced multi-step login sends to its listener.
 * Each build uses a deep copy of the config with one edit to its login object.
 */
package login.multistep

import api.ApiClient
import app.builder.SectionsBuilder
import app.config.toConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivario.mobile.framework.MainScreenPresenter
import com.mivario.orchestra.startMain
import com.mivario.orchestra.utils.ConfigurationFileManager
import loginsection.LoginSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login section that the config's login asks for, built for the main screen as its presenter builds it. */
@RunWith(RobolectricTestRunner::class)
class LoginSectionTest {
    /**
     * A force_login whose urls_to_hide entry matches any URL that contains /account.
     */
    private val forced = """{"section": {"url": "https://fr.shop.example/login", "web_content": {"scripts": []}},
        "urls_to_hide": [{"expression": "/account", "match_type": "substring"}]}"""

    /** The shipped config's login section, with [change] made to its login. */
    private fun section(change: JsonObject.() -> Unit): LoginSection {
        val json = ConfigurationFileManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication()).getConfig().deepCopy()
        json.getAsJsonObject("login").change()
        // The builder is looked up in Koin's GlobalContext; both tests call startMain before the
        // first lookup.
        return GlobalContext.get().get<SectionsBuilder>().run { setUserAgentSuffix(""); createLoginSection(json.toConfig()) }
    }

    @Test
    fun configChoosesTheLoginSection() {
        startMain()
        assertTrue(section { } is PersistentLoginView)
        assertTrue(section { remove("persistent") } is NoLoginSection)
        assertTrue(section { add("force_login", JsonParser.parseString(forced)) } is MultiStepLoginView)
    }

    @Test
    fun forcedPreLoginIsHiddenOnItsUrlsAndDoneOnceLoggedIn() {
        startMain()
        val login = section { add("force_login", JsonParser.parseString(forced)) } as MultiStepLoginView
        val events = ArrayList<String>()
        login.addLoginListener(object : MainScreenPresenter.LoginReadyListener {
            override fun onShowLogin() { events += "show" }
            override fun onHideLogin() { events += "hide" }
            override fun onLoginComplete() { events += "complete" }
        })
        // The client the view installed, read from the Robolectric shadow so that page callbacks
        // can be driven directly.
        val client = shadowOf(login.webView).webViewClient
        client.onPageStarted(login.webView, "https://fr.shop.example/account", null)
        client.onPageFinished(login.webView, "https://fr.shop.example/login")
        GlobalContext.get().get<ApiClient>().run { setLoggedIn(false); setLoggedIn(true) }
        // Expected in step order: the page start on /account gives hide, the finished login page
        // gives show, logging out gives show again and logging in gives complete.
        assertEquals(listOf("hide", "show", "show", "complete"), events)
    }
}
