package ai.meldavex.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities to tell when the app comes to the foreground or leaves it, and keeps
 * the activity currently resumed.
 */
class ActivityLifecycleMonitor(private val application: Application) : Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onForegroundStateChanged(foreground: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<ForegroundListener>()
    private var startedActivities = 0
    private var resumedActivity: WeakReference<Activity>? = null

    val isForeground: Boolean get() = startedActivities > 0

    val currentActivity: Activity? get() = resumedActivity?.get()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }

    fun shutdown() {
        application.unregisterActivityLifecycleCallbacks(this)
        listeners.clear()
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) listeners.forEach { it.onForegroundStateChanged(true) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities == 0) return
        startedActivities--
        if (startedActivities == 0) listeners.forEach { it.onForegroundStateChanged(false) }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity?.get() === activity) resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
