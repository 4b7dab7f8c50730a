/*
 * Builds its screen in code: a scroll view holding a status text and five buttons, each wired to a
 * listener object made from this activity and a code. refresh rebuilds the status text on every
 * resume and after every toast, reading live values from the running manager. The companion
 * functions hold the actions. QA registration sends a request on a new thread, the other buttons
 * call the SDK's device and trigger APIs, and results come back through toast.
 */
package ai.meldavex.device

import ai.meldavex.Grow
import ai.meldavex.mainManager
import ai.meldavex.network.QaDeviceRegistrationRequest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

/**
 * The SDK's debug screen: shows the installation's state and lets a tester register the device
 * as a QA device, reload the campaigns, ask for the notification permission, open the
 * notification settings and copy the device id.
 */
class DebugActivity : Activity() {
    private lateinit var info: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        info = TextView(this)
        layout.addView(info)
        layout.addView(button("Register as QA device", DebugActivityClickListener(this, 0)))
        layout.addView(button("Reload campaigns", DebugActivityClickListener(this, 1)))
        layout.addView(button("Request notification authorization", DebugActionClickListener(this, 0)))
        layout.addView(button("Open notification settings", DebugActionClickListener(this, 1)))
        layout.addView(button("Copy device id", CallbackClickListener(this, 0)))
        setContentView(ScrollView(this).apply { addView(layout) })
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up changes made elsewhere, for example after returning from
        // the notification settings.
        refresh()
    }

    private fun button(text: String, listener: View.OnClickListener) = Button(this).apply {
        this.text = text
        setOnClickListener(listener)
    }

    private fun refresh() {
        val manager = mainManager
        // Before the SDK starts, or after it stops, there is no manager, and the screen says so.
        if (manager == null) {
            info.text = "Grow is not started"
            return
        }
        val deviceInfoManager = manager.deviceInfoManager
        info.text = """
            Device id: ${deviceInfoManager.deviceId}
            User id: ${deviceInfoManager.userId}
            Push token: ${deviceInfoManager.defaultsManager.pushToken}
            Analytics enabled: ${deviceInfoManager.analyticsEnabled}
            Notifications allowed: ${deviceInfoManager.notificationsAllowed}
            QA device: ${manager.requestManager.isQaDevice}
        """.trimIndent()
    }

    /**
     * Results may arrive on background threads, so the toast and the refresh after it run on the
     * UI thread.
     */
    private fun toast(text: String) = runOnUiThread {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        refresh()
    }

    companion object {
        /**
         * Opens the debug screen from any view.
         */
        @JvmStatic
        fun handleClick(view: View) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
            view.context.startActivity(Intent(view.context, DebugActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /**
         * Registers this device on the configuration server as a QA device, named after its model.
         */
        @JvmStatic
        fun onPrimaryButtonClick(activity: DebugActivity, view: View) {
            val manager = mainManager ?: return
            val configuration = manager.configuration
            // The device name is the manufacturer and the model joined by a space, and the model
            // also goes on its own.
            val request = QaDeviceRegistrationRequest(
                configuration.configurationDomain,
                configuration.urlProtocol,
                "${Build.MANUFACTURER} ${Build.MODEL}",
                Build.MODEL,
                manager.deviceInfoManager.defaultsManager.pushToken
            ) { code, error ->
                activity.toast(if (error == null) "Registered as QA device ($code)" else "Registration failed: $error")
            }
            // send and notifyResult run in that order on this thread, off the main thread, where
            // Android forbids network calls.
            Thread {
                request.send(manager.requestSender)
                request.notifyResult()
            }.start()
        }

        @JvmStatic
        fun onSecondaryButtonClick(activity: DebugActivity, view: View) {
            mainManager?.localTriggerManager?.reloadTriggersAsync()
            // The toast appears at once: it says a reload was posted, not that it finished.
            activity.toast("Reloading campaigns")
        }

        @JvmStatic
        fun onActionButtonClick(activity: DebugActivity, view: View) {
            Grow.Device.requestNotificationAuthorization { allowed -> activity.toast("Notifications allowed: $allowed") }
        }

        @JvmStatic
        fun onSecondaryActionButtonClick(activity: DebugActivity, view: View) {
            Grow.Device.openNotificationSettingsIfNeeded()
        }

        @JvmStatic
        fun onCallbackButtonClick(activity: DebugActivity, view: View) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // With no device id, an empty string is copied.
            clipboard.setPrimaryClip(ClipData.newPlainText("Grow device id", Grow.Device.deviceId ?: ""))
            activity.toast("Device id copied")
        }
    }
}
