/*
 * PermissionsPresenterFactory turns the requiredPermissions bit flags into permission names.
 * PermissionsPresenter asks the platform for whichever of those are not granted yet.
 * PermissionsPresenterProvider calls the factory again on every invoke, so requiredPermissions
 * must be set before it is invoked.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

/**
 * Asks the screen's runtime permissions that are not granted yet, in one request.
 */
class PermissionsPresenter(private val activity: Activity, private val permissions: List<String>) {
    fun requestPermissions() {
        // When every permission is already granted, or none is required, no request is made.
        val missing = permissions.filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) {
            activity.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    /** The screen works with or without the permissions, so an answer changes nothing here. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    /** The platform's answer stands. */
    fun shouldShowRationale(permission: String, platformAnswer: Boolean): Boolean = platformAnswer

    companion object {
        const val REQUEST_CODE = 0x5E1
    }
}

/**
 * Which permissions the screen asks for: [requiredPermissions] is a sum of [LOCATION] and
 * [NOTIFICATIONS].
 */
class PermissionsPresenterFactory(private val activity: Activity) {
    /**
     * Bit flags; 0 means the presenter asks for nothing.
     */
    var requiredPermissions = 0

    fun create(): PermissionsPresenter {
        val permissions = mutableListOf<String>()
        // Flags combine by bitwise or. For example, requiredPermissions 3 gives 3 and 1 = 1 and 3
        // and 2 = 2, so both location permissions are added, and notifications on API 33 or later.
        if (requiredPermissions and LOCATION != 0) {
            permissions += Manifest.permission.ACCESS_FINE_LOCATION
            permissions += Manifest.permission.ACCESS_COARSE_LOCATION
        }
        // Notifications need asking only from Android 13 on.
        if (requiredPermissions and NOTIFICATIONS != 0 && Build.VERSION.SDK_INT >= 33) {
            permissions += Manifest.permission.POST_NOTIFICATIONS
        }
        return PermissionsPresenter(activity, permissions)
    }

    companion object {
        const val LOCATION = 1
        const val NOTIFICATIONS = 2
    }
}

/** Builds the presenter on first use. */
class PermissionsPresenterProvider(private val factory: PermissionsPresenterFactory) : () -> PermissionsPresenter {
    /**
     * Returns a new presenter on every call, built from the factory's flags at that moment.
     */
    override fun invoke(): PermissionsPresenter = factory.create()
}
