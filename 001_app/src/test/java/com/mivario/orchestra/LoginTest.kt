/*
 * Exercises the login at MainActivity's start and in the account tab. The "login_info" and
 * "orchestra_sp" preference files are seeded before the screen starts, because the start reads
 * them. The hidden login pages are driven by answering the scripts the app evaluates in their web
 * views, as recorded by the script log shadow. Between answers the main looper is advanced, so
 * that the screen's periodic ticks get to run. Each test relies on startMain building a fresh app
 * and DI container.
 */
package com.mivario.orchestra

import ai.meldavex.Grow
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core.DeviceKeyStore
import app.core.KeystoreCipher
import app.net.LoginRedirector
import app.net.SessionManager
import app.section.web.WebSection
import app.webjs.CredentialsSavingJsInterface
import com.mivario.mobile.framework.MainScreenPresenter.ScreenState
import login.multistep.PersistentLoginView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/** The login at MainActivity's start, with the shipped config (persistent login, state by URL). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)

    @Test
    fun staleCredentialsAreClearedAtFirstStart() {
        // Seeds a saved login and the logged-in flag while the first-launch marker in
        // "orchestra_sp" is absent, so the start treats this as the first launch and wipes them.
        prefs("login_info").edit().putString("login", "old@shop.example").putBoolean("wasLoggedInLastTime", true).commit()
        val main = startMain().get()
        // The cleared login reads back as an empty string rather than the null default, so the
        // start overwrites the key instead of removing it.
        assertEquals("", prefs("login_info").getString("login", null))
        assertFalse(prefs("login_info").getBoolean("wasLoggedInLastTime", true))
        // The marker is written false once the clearing is done, so later starts keep saved
        // logins.
        assertFalse(prefs("orchestra_sp").getBoolean("first_launch_since_sc_fix", true))
        // The config asks for a persistent login; with none saved it lets the content in at once.
        assertTrue(main.presenter.loginSection is PersistentLoginView)
        assertTrue(main.presenter.state.isContentState())
    }

    @Test
    fun savedLoginIsFilledInAndTheUrlReportsItLoggedIn() {
        // The key store must be installed before anything is encrypted, because the session
        // manager saves the password through a keystore cipher.
        DeviceKeyStore.install()
        // Marks the first launch as already done, so the login saved on the next line survives the
        // start.
        prefs("orchestra_sp").edit().putBoolean("first_launch_since_sc_fix", false).commit()
        // Stores the credentials and the logged-in flag as the app would, before the activity
        // exists.
        SessionManager(LoginRedirector(app, 0), KeystoreCipher(1)).run { saveLogin("anna@shop.example", "s3cret"); markLoggedIn() }
        val main = startMain().get()
        val login = (main.presenter.loginSection as WebSection).webView
        // With a saved login, the hidden login section loads the account URL, and the screen waits
        // in the login splash state.
        assertEquals("https://fr.shop.example/account", shadowOf(login).lastLoadedUrl)
        assertEquals(ScreenState.LOGIN_SPLASH, main.presenter.state)
        // The shop answers with its login form: the hidden page fills in the saved login and submits.
        answer(login, "findLoginElementsFromSelectors(\"#login-form\"", "true")
        // The last evaluated script is the one run after the form was reported found.
        val fill = scripts(login).last()
        assertTrue(fill, "fillUsernameInLoginForm('anna@shop.example')" in fill && "fillPasswordInLoginForm('s3cret')" in fill)
        // Reporting the account URL as the page's location is what moves the screen into a content
        // state.
        answer(login, "window.location.href", "\"https://fr.shop.example/account\"")
        assertTrue(main.presenter.state.isContentState())
        // The main screen's ticks then run the background re-login check: its hidden page loads the authenticated URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("https://fr.shop.example/account", shadowOf(main.presenterCallbacks.webView).lastLoadedUrl)
    }

    @Test
    fun loginInTheAccountTabSetsTheSdkUserId() {
        DeviceKeyStore.install()
        val main = startMain().get()
        main.presenter.tabBarHolder.tabBarManager.selectTab(3, true)
        val account = main.webView(3)
        // The login form gets the listener that hands the typed login to the app when submitted.
        answer(account, "findLoginElementsFromSelectors(\"#login-form\"", "true")
        // Here no login is saved, so finding the form installs a submit listener instead of
        // filling it in.
        assertEquals("window.FABuild.internal.addLoginSubmitListener()", scripts(account).last())
        (shadowOf(account).getJavascriptInterface("auth") as CredentialsSavingJsInterface).save_login("lea@shop.example", "s3cret")
        // The shop then shows the account.
        answer(account, "window.location.href", "\"https://fr.shop.example/account\"")
        // The login handed over by the form listener becomes the SDK's user id only after the
        // account URL confirms the login, and the logged-in flag is stored alongside it.
        assertEquals("lea@shop.example", Grow.Device.userId)
        assertTrue(prefs("login_info").getBoolean("wasLoggedInLastTime", false))
    }

    @Test
    fun logoutFromTheAccountTabShowsTheHomeTab() {
        val main = startMain().get()
        main.presenter.tabBarHolder.tabBarManager.selectTab(3, true)
        val account = main.webView(3)
        // The account tab first reports the account URL, so the app sees the user as logged in
        // before the logout.
        answer(account, "window.location.href", "\"https://fr.shop.example/account\"")
        // Logging out sends the account page home: the account tab keeps its page and the logout is shown in the home tab.
        val home = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://fr.shop.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A main-frame redirect to the home URL is taken over by the app: the client returns true,
        // and the web view does not load it itself.
        assertTrue(shadowOf(account).webViewClient.shouldOverrideUrlLoading(account, home))
        // The logout URL as the page's location then makes the presenter switch to tab 1, the home
        // tab.
        answer(account, "window.location.href", "\"https://fr.shop.example/logout\"")
        assertEquals(1, main.presenter.currentTab)
    }

    /** Runs the main screen's ticks, then answers the last script evaluated in [webView] that contains [script]. */
    private fun answer(webView: WebView, script: String, value: String) {
        // 300 ms of main-looper time let the ticks evaluate the scripts that are looked up next.
        // The lookup throws NoSuchElementException when none matches, and a null callback is
        // skipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Shadow.extract<ScriptLog>(webView).scripts.last { script in it.first }.second?.onReceiveValue(value)
        // Lets work started by the answer off the main thread post its results back.
        idle()
    }
}
