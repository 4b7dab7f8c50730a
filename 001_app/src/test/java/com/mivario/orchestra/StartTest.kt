/*
 * Checks the app's start: the application class, how the Koin container wires the URL builder, the
 * SDK configuration, and the splash screen's timing and routing. The splash tests build
 * SplashScreenActivity directly and read the activities it started from the application's shadow.
 */
package com.mivario.orchestra

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.config.ConfigManager
import app.core2.ConfigPresenter
import app.core2.MenuActionHandler
import app.main.AppUrlBuilder
import com.mivario.orchestra.ui.ActivityCountryManagment
import com.shop.orchestra.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's start and the splash screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startsContainerUrlBuilderAndSdk() {
        // Robolectric creates the application class named in the manifest.
        assertTrue(app is MainApplication)
        val koin = GlobalContext.get()
        // The menu action handler resolved from the container is the config presenter, whose
        // request delegate is the URL builder.
        val builder = (koin.get<MenuActionHandler>() as ConfigPresenter).requestDelegate as AppUrlBuilder
        // assertSame shows the builder holds the container's single config manager, not a copy.
        assertSame(koin.get<ConfigManager>(), builder.configManager)
        // buildUrl appends the given file name to the builder's base path.
        assertEquals("https://config-store.example/prod-apps/android/com.shop.orchestra.app/4.1.0/c.json", builder.buildUrl("c.json"))
        assertEquals("YOUR_GROW_API_KEY", ai.meldavex.mainManager!!.configuration.apiKey)
    }

    @Test
    fun splashWithoutCountryShowsLayoutThenChooser() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val layout = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(splash.getString(R.string.app_name), (layout.getChildAt(0) as TextView).text)
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
        // Nothing is started after 2900 ms, but the chooser is started once another 100 ms pass,
        // at 3 s in all.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(ActivityCountryManagment::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithCountryOpensMainWithDeepLink() {
        // A stored country routes the splash to the main screen instead of the chooser.
        app.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", 0).edit().putString("COUNTRY_NAME", "Grece").commit()
        val intent = Intent(app, SplashScreenActivity::class.java).putExtra("OpeningUrl", "https://shop.example/p/1")
        // create() alone is enough, because the main screen is started during creation with no
        // delay.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).create().get()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The OpeningUrl extra becomes the intent's data, and the stored country is passed on as
        // an extra.
        assertEquals("https://shop.example/p/1", main.dataString)
        assertEquals("Grece", main.getStringExtra("com.orchestra.COUNTRY_CHOOSER"))
        assertTrue(splash.isFinishing)
    }
}
