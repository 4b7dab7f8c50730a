/*
 * Runs when a delayed-campaign or reload alarm fires. It finds the running manager, keeps the
 * broadcast open with goAsync and posts the work to the manager's thread, passing the
 * PendingResult along for that work to finish.
 */
package ai.meldavex.campaign

import ai.meldavex.mainManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the alarms of delayed campaigns and hands them to the running LocalTriggerManager.
 */
class LocalTriggerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With no running manager, the alarm is dropped before goAsync, so the broadcast ends
        // normally.
        val manager = mainManager?.localTriggerManager ?: return
        val pendingResult = goAsync()
        val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
        if (campaignId != null) {
            manager.post(ReceiverLogRunnable(manager, campaignId, pendingResult))
        } else {
            manager.post(StringTaskRunnable(manager, 1, pendingResult))
        }
    }

    companion object {
        const val EXTRA_CAMPAIGN_ID = "ai.meldavex.grow.campaignId"
    }
}
