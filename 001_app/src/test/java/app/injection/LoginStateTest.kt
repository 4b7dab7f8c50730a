/*
 * Tests how the login injection turns page answers into login events. Before each test the app
 * container is rebuilt, and a listener appends the name of each event to events. check copies the
 * shipped config, optionally swaps its logged-in state check, and builds the injection from it.
 * answer then feeds that injection results the way a page would, and the tests compare the
 * recorded event order. The last test reads back the arguments written into each form finder's
 * script.
 */
package app.injection

import api.ApiClient
import app.config.toConfig
import com.google.gson.JsonParser
import com.mivario.mobile.framework.data.login.LoginEventListener
import com.mivario.orchestra.utils.ConfigurationFileManager
import coroutines.CoroutineUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login state checks that the config's logged_in_state_check gives, and the events they lead to; the login form finders of its auth_selectors. */
@RunWith(RobolectricTestRunner::class)
class LoginStateTest {
    /**
     * Event names in the order the listener received them, over the whole test.
     */
    private val events = ArrayList<String>()
    /**
     * Lazy, so the ApiClient is taken from the container that start builds, not from one left by
     * an earlier test.
     */
    private val state by lazy { GlobalContext.get().get<ApiClient>() }

    /** A new app container, as a new process has: it outlives a test in the JVM. */
    @Before
    fun start() {
        // The old container is stopped and the coroutine helper's reference to it cleared before
        // the application's onCreate builds a new one.
        stopKoin()
        CoroutineUtils.koinApplication = null
        RuntimeEnvironment.getApplication().onCreate()
        state.addListener(object : LoginEventListener() {
            override fun onLoggedIn() { events += "loggedIn" }
            override fun onLoginSuccessful() { events += "successful" }
            override fun onLoginRequired() { events += "required" }
            override fun onLoggedOut() { events += "loggedOut" }
            override fun onReLoginRequired() { events += "reLogin" }
            override fun onLoginFailed() { events += "failed" }
        })
    }

    /** The check of the shipped config's login with [check] (null: its own) as its logged-in state check. */
    private fun check(check: String?, persistent: Boolean = false): Injection {
        // deepCopy keeps the edits below out of the config that the manager keeps for later tests.
        val json = ConfigurationFileManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication()).getConfig().deepCopy()
        check?.let { json.getAsJsonObject("login").add("logged_in_state_check", JsonParser.parseString(it)) }
        // Set before the injection is built and answered; the second half of
        // urlCheckReportsLoginAndLogout depends on it.
        state.setPersistent(persistent)
        return GlobalContext.get().get<InjectionRepository>().createInjection(json.toConfig())
    }

    /** Answers the check's script as the page would, once per result. */
    private fun Injection.answer(vararg results: String) =
        results.forEach { if (matches("https://fr.shop.example/", Injection.InjectionPhase.Continuous)) resultHandler("\"$it\"", ScriptCallback { }) }

    @Test
    fun urlCheckReportsLoginAndLogout() {
        // With the shipped check, these three pages together give exactly one successful login
        // followed by one logout.
        check(null).answer("https://fr.shop.example/", "https://fr.shop.example/account", "https://fr.shop.example/logout")
        assertEquals(listOf("successful", "loggedOut"), events)
        // With a persistent login, a logout also asks for the login again.
        events.clear()
        // A new injection starts over, so the account page reports success again before the
        // logout.
        check(null, persistent = true).answer("https://fr.shop.example/account", "https://fr.shop.example/logout")
        assertEquals(listOf("successful", "loggedOut", "reLogin"), events)
    }

    @Test
    fun scriptCheckReportsStatesAndErrors() {
        LoginStateInjection.disabled = false // a page's own report (websdk) turns the check off for the process
        // An empty script in the check makes the injection fall back to the generic login-state
        // call asserted below.
        val generic = check("""{"script": ""}""")
        assertEquals("FABuild.internal.login.genericLoginState();", generic.script)
        // Each known answer maps to one event: isNotLoggedIn to required, isLoggedIn to
        // successful, loginError to failed.
        generic.answer("isNotLoggedIn", "isLoggedIn", "loginError")
        assertEquals(listOf("required", "successful", "failed"), events)
        // A check that never tells fails once, at its 150th unknown answer.
        generic.answer(*Array(300) { "unknown" })
        assertEquals(listOf("required", "successful", "failed", "failed"), events)
    }

    @Test
    fun loginFormFindersGetTheSelectorsWithTheirQuotes() {
        // Two selector sets; the second has no login field, which must come through as a null
        // argument.
        val json = ConfigurationFileManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication()).getConfig().deepCopy()
        json.getAsJsonObject("login").add("auth_selectors", JsonParser.parseString(
            """[{"form": "form[name=\"login\"]", "login": "input[name=\"email\"]", "password": "#password", "submit": "#submit"},
                {"form": "form[action=\"/otp\"]", "password": "input[name=\"code\"]", "submit": "#send"}]"""))
        // Each finder's arguments, read as the page reads string literals.
        val arguments = GlobalContext.get().get<InjectionRepository>().getInjections(json.toConfig()).map { finder ->
            JsonParser.parseString("[" + finder.script.substringAfter("(").substringBeforeLast(")") + "]").asJsonArray.map { if (it.isJsonNull) null else it.asString }
        }
        // Argument order is form, login, password, submit.
        assertEquals(listOf(listOf("form[name=\"login\"]", "input[name=\"email\"]", "#password", "#submit"),
            listOf("form[action=\"/otp\"]", null, "input[name=\"code\"]", "#send")), arguments)
    }
}
