/*
 * Keeps a count of activities that are started but not yet stopped, and calls every
 * ForegroundListener when that count moves from 0 to 1 (true) or back to 0 (false). Registration
 * happens in the constructor and ends in shutdown, which also drops the listeners. isForeground
 * reads the same count.
 */
package ai.meldavex.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities to tell when the app comes to the foreground or leaves it.
 */
class ActivityLifecycleMonitor(private val application: Application) : Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onForegroundStateChanged(foreground: Boolean)
    }

    /**
     * Copy-on-write, so a listener can be added while a callback is iterating the list.
     */
    private val listeners = CopyOnWriteArrayList<ForegroundListener>()
    /**
     * Changed only in the lifecycle callbacks below.
     */
    private var startedActivities = 0

    val isForeground: Boolean get() = startedActivities > 0

    /**
     * Only activities started after construction are counted. If an activity is already started,
     * isForeground stays false until the next start.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    fun shutdown() {
        application.unregisterActivityLifecycleCallbacks(this)
        listeners.clear()
    }

    /**
     * Switching activities starts the new one before the old one stops, so the count goes 1, 2, 1
     * and no event is sent.
     */
    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) listeners.forEach { it.onForegroundStateChanged(true) }
    }

    override fun onActivityStopped(activity: Activity) {
        // Keeps the count from going negative when an activity started before registration is
        // stopped.
        if (startedActivities == 0) return
        startedActivities--
        if (startedActivities == 0) listeners.forEach { it.onForegroundStateChanged(false) }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
