/*
 * Walks the app's start from the splash activity through up to five screens under Robolectric,
 * printing each screen's visible view tree. Each round builds the activity named by the previous
 * round's intent, lets its background work land, prints it, and does what that screen needs to
 * move on: choose a country, or open a tab. The chain ends on an intent with no component or on no
 * intent at all. A last line prints the JSON the SDK's server collected.
 */
package com.mivario.orchestra

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.mivario.orchestra.ui.ActivityCountryManagment
import com.shop.orchestra.app.R
import growserver.GrowServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android would: the manifest's application, then the launcher activity, then
 * each activity it starts; prints what each screen shows.
 * Run: mvn -B -pl 001_app -am test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        /** The SDK's server stand-in; it sets the SDK's settings to point at itself. */
        @JvmStatic
        @BeforeClass
        fun startSdkServer() = GrowServer.shared().addApp("YOUR_GROW_API_KEY", "com.shop.orchestra.app")
    }

    @Test
    fun start() {
        // Setting APP_LOG sends Robolectric's log output to the console.
        if (System.getenv("APP_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName("com.shop.orchestra.app", SplashScreenActivity::class.java.name)
        repeat(5) {
            // Once intent is null, the remaining rounds do nothing.
            val next = intent ?: return@repeat
            // An intent with no component can't be built as an activity here, so it is reported
            // and the chain ends.
            if (next.component == null) {
                println("== hands on to the system: $next")
                intent = null
                return@repeat
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // Lets the work that the screen started off the main thread come back to it.
            repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
            println("== ${activity.javaClass.simpleName}")
            print(activity.window.decorView, "  ")
            // Runs the tasks the main looper has due within the next four seconds of its clock.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            if (activity is ActivityCountryManagment) {
                println("-- picks France and confirms")
                activity.findViewById<View>(R.id.france_layout).performClick()
                // Confirm ends the process so that the app starts anew; here that end is caught.
                System.setSecurityManager(ExitTrap())
                runCatching { activity.findViewById<View>(R.id.btn_confirm_country).performClick() }
                System.setSecurityManager(null)
                ShadowLooper.idleMainLooper()
            }
            if (activity is MainActivity) {
                println("-- opens the cart tab")
                // Clicks the bottom bar's item at position 4, counted from 0.
                activity.findViewById<com.aurelhubert.ahbottomnavigation.AHBottomNavigation>(R.id.tabBar).getViewAtPosition(4).performClick()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                print(activity.findViewById(ai.meldavex.grow.R.id.container), "  ")
            }
            // Activities started through the application are taken before those the activity
            // started itself; null ends the chain.
            intent = shadowOf(activity.application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        }
        println("== the SDK's server received: ${GrowServer.shared().receivedJson()}")
    }

    /**
     * Reads Robolectric's private javascriptInterfaces map by reflection to list the names the app
     * registered on a web view.
     */
    private fun bridges(webView: ShadowWebView) =
        ShadowWebView::class.java.getDeclaredField("javascriptInterfaces").apply { isAccessible = true }.get(webView).let { (it as Map<*, *>).keys }

    private fun print(view: View, indent: String) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up, and a lookup that throws, for an id that isn't a
        // resource, gives no name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val url = (view as? WebView)?.let { " url=${shadowOf(it).lastLoadedUrl} bridges=${bridges(shadowOf(it))}" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$url")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    /**
     * checkExit refuses every exit, and every other check is allowed, so that while it is
     * installed it blocks nothing else.
     */
    private class ExitTrap : SecurityManager() {
        override fun checkExit(status: Int) = throw SecurityException("exit $status")

        override fun checkPermission(perm: java.security.Permission) = Unit
    }
}
