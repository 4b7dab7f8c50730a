/*
 * The main screen hands a section its collaborators through the setters, builds its view with
 * createView, and passes on pause, resume, back presses and activity results. getWebEngine exposes
 * the section's WebSectionBridge, and createState captures its view as a ViewState.
 */
package app.section

import android.content.Intent
import android.view.View
import app.main.SectionProgressHolder
import app.main.SectionStateObserver
import app.section.web.WebSectionBridge
import app.state.ViewState

/**
 * One tab's content as the main screen drives it: built once, shown, paused and resumed with the
 * tab, ticked while loading, and cleared when the config changes.
 */
interface Section {
    fun onPause()
    fun onResume()
    fun setLocationDelegate(locationDelegate: SectionProgressHolder)
    fun setStateObserver(observer: SectionStateObserver)
    fun getWebEngine(): WebSectionBridge

    /** Loads the section's page on its first showing. */
    fun onShow()

    /** True once the section has started loading. */
    fun isReady(): Boolean
    fun createView(): View
    fun isInternalUrl(str: String): Boolean
    fun clearSection()
    fun setCallback(callback: LoginSectionCallback)
    fun createState(): ViewState
    fun onBackPressed(): Boolean

    /** The 100 ms tick: runs the continuous injections while a page loads. */
    fun onStopped()
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent): Boolean
}
