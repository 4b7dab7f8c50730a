/*
 * Drives the country chooser activity: which rows and check marks show, the Belgian group that
 * expands into two language rows, and what confirming stores in preferences, sends to the SDK and
 * starts next. The confirm click runs under a security manager that turns an exit call into an
 * exception. The SDK attribute is polled, because the SDK writes it on its own thread.
 */
package com.mivario.orchestra.ui

import ai.meldavex.attribute.Attribute
import ai.meldavex.attribute.AttributeManager
import android.view.View
import com.mivario.orchestra.SplashScreenActivity
import com.shop.orchestra.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The country chooser. */
@RunWith(RobolectricTestRunner::class)
class CountryChooserTest {
    private fun start(country: String? = null): ActivityCountryManagment {
        // The country is stored before the activity is built, so the chooser shows it as soon as
        // it is created.
        country?.let { prefs().edit().putString("COUNTRY_NAME", it).commit() }
        return Robolectric.buildActivity(ActivityCountryManagment::class.java).setup().get()
    }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", 0)

    private fun ActivityCountryManagment.shown(id: Int) = findViewById<View>(id).visibility

    private fun confirm(chooser: ActivityCountryManagment) {
        // While this manager is set, an exit call made during the click throws SecurityException
        // instead of ending the test JVM. The exception is caught, and the manager is removed in
        // finally.
        System.setSecurityManager(ExitTrap())
        try {
            chooser.findViewById<View>(R.id.btn_confirm_country).performClick()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
    }

    /** The "country" attribute that the SDK holds to send, once it is [expected] or after 2 s. */
    private fun sdkCountry(expected: String): Any? {
        // Reflection reaches the attribute manager's private map.
        val field = AttributeManager::class.java.getDeclaredField("attributes").apply { isAccessible = true }
        var value: Any? = null
        // Up to 100 reads, 20 ms apart. It returns the last value read, possibly null, so a
        // mismatch shows up in the caller's assertEquals.
        for (i in 1..100) {
            value = ((field.get(ai.meldavex.mainManager!!.attributeManager) as Map<*, *>)["country"] as Attribute?)?.value
            if (value == expected) break
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun picksBelgianDutchAndRestartsAtSplash() {
        val chooser = start()
        // With nothing stored, all four country rows show, and France is checked by default.
        listOf(R.id.france_layout, R.id.espana_layout, R.id.grece_layout, R.id.belgie_layout).forEach { assertEquals(View.VISIBLE, chooser.shown(it)) }
        assertEquals(View.VISIBLE, chooser.shown(R.id.check_france))
        assertEquals(View.GONE, chooser.shown(R.id.vlaams_layout))
        // Tapping Belgium expands its two language rows.
        chooser.findViewById<View>(R.id.belgie_layout).performClick()
        assertEquals(View.VISIBLE, chooser.shown(R.id.francais_layout))
        chooser.findViewById<View>(R.id.vlaams_layout).performClick()
        // Picking Dutch moves the check mark off France.
        assertEquals(View.INVISIBLE, chooser.shown(R.id.check_france))
        confirm(chooser)
        // The Dutch choice is stored as "BelgiqueNL" and sent to the SDK as "BE-nl".
        assertEquals("BelgiqueNL", prefs().getString("COUNTRY_NAME", null))
        assertEquals("BE-nl", sdkCountry("BE-nl"))
        // After confirming, the chooser starts the splash screen and finishes itself.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun closeLeaves() {
        val chooser = start()
        chooser.findViewById<View>(R.id.btn_close_country).performClick()
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun storedBelgianChoiceIsShownAndGroupCollapses() {
        // A stored Belgian choice opens with the group expanded and its language checked, so a tap
        // on Belgium collapses the group.
        val chooser = start("BelgiqueFR")
        assertEquals(View.VISIBLE, chooser.shown(R.id.francais_check))
        assertEquals(View.INVISIBLE, chooser.shown(R.id.check_france))
        chooser.findViewById<View>(R.id.belgie_layout).performClick()
        listOf(R.id.vlaams_layout, R.id.francais_layout, R.id.separator_vlaams, R.id.separator_francais).forEach { assertEquals(View.GONE, chooser.shown(it)) }
    }

    @Test
    fun spainIsStoredUnderItsName() {
        val chooser = start()
        chooser.findViewById<View>(R.id.espana_layout).performClick()
        confirm(chooser)
        assertEquals("Espagne", prefs().getString("COUNTRY_NAME", null))
        // Spain is stored as "Espagne" and sent to the SDK as "ES-es".
        assertEquals("ES-es", sdkCountry("ES-es"))
    }

    private class ExitTrap : SecurityManager() {
        /**
         * Every exit status throws, so no exit goes through while the trap is set.
         */
        override fun checkExit(status: Int) = throw SecurityException("exit $status")

        /**
         * Every other permission check passes, so the trap stops only exits.
         */
        override fun checkPermission(perm: java.security.Permission) = Unit
    }
}
