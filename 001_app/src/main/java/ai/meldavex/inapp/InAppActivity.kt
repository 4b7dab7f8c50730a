/*
 * Runs on the UI thread as the screen of one in-app message. At creation it asks the displayer
 * which message is shown, takes that message's downloaded page from the controller and loads it
 * into a web view wrapped in InAppContentView. A recreated activity restores the web view's saved
 * state instead of reloading and replaying the entry effect. setDisplayed hands the displayer this
 * activity, and requestToClose takes it down.
 */
package ai.meldavex.inapp

import ai.meldavex.mainManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.Animation

/**
 * Shows the message InAppDisplayer is displaying, in the SDK's web view with the Device, Privacy
 * and Campaign bridges, and closes when asked to.
 */
class InAppActivity : Activity() {
    private var contentView: InAppContentView? = null
    private var isClosing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = mainManager
        val messageId = manager?.inAppDisplayer?.currentlyDisplayedMessage
        // With no manager or no current message, for example after the process was recreated,
        // there is nothing to show.
        if (manager == null || messageId == null) {
            finish()
            return
        }
        val file = manager.inAppController.fileFor(messageId)
        // The file is read through the synchronized fileFor, since the controller changes files on
        // its own thread.
        if (file == null) {
            manager.inAppDisplayer.setError("no content for message $messageId")
            finish()
            return
        }
        val webView = WebView(
            this,
            DeviceJavascriptInterface(manager.deviceInfoManager, manager.logger),
            GrowJavascriptInterface(applicationContext, manager.inAppController, messageId),
            PrivacyJavascriptInterface(manager.eventManager, manager.deviceInfoManager),
            manager.logger
        )
        val view = InAppContentView(this, webView)
        contentView = view
        setContentView(view)
        if (savedInstanceState != null) {
            view.restoreState(savedInstanceState)
        } else {
            view.loadUrl(Uri.fromFile(file).toString())
            view.applyEntryEffect(this)
        }
        // The second argument is true only on a fresh start, not on a recreation such as after
        // rotation.
        manager.inAppDisplayer.setDisplayed(this, savedInstanceState == null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        contentView?.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first goes back in the page's own history. It then closes through the controller so
        // the close is logged, and falls back to the default only without a manager.
        if (contentView?.goBackIfPossible() == true) return
        mainManager?.inAppController?.closeAsync() ?: super.onBackPressed()
    }

    fun loadUrl(url: String) {
        // Callers may be on other threads, and the web view must be used on the UI thread.
        runOnUiThread { contentView?.loadUrl(url) }
    }

    /**
     * Plays the exit effect, finishes and then calls done; a second request is ignored.
     */
    fun requestToClose(messageId: String, done: () -> Unit) {
        runOnUiThread {
            // isClosing is changed only on the UI thread, so a second request arriving during the
            // exit effect is dropped.
            if (isClosing) return@runOnUiThread
            isClosing = true
            mainManager?.logger?.d("Closing activity of message $messageId")
            val close = {
                finish()
                done()
            }
            val animated = contentView?.applyExitEffect(this, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) = close()
            }) ?: false
            // With no content view, or no effect started, the activity closes at once.
            if (!animated) close()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets the application context start this activity.
            context.startActivity(Intent(context, InAppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
