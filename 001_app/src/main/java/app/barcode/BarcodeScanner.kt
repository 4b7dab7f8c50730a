/*
 * Stores the URL template, then asks the activity to start the scan. The result comes back to the
 * activity under IntentIntegrator.REQUEST_CODE, where template and delegate are read.
 */
package app.barcode

import android.app.Activity
import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate

/**
 * Starts a barcode scan for a section; the section reads the result and opens [template] with the
 * scanned value in place of "%@".
 */
class BarcodeScanner(private val activity: Activity) {
    /**
     * Leaves every value unchanged until a section assigns its own delegate.
     */
    var delegate: BarcodeDelegate = NoBarcodeDelegate
    /**
     * Kept here because the result arrives later, in the activity's result callback.
     */
    var template: String = ""

    fun scan(template: String) {
        this.template = template
        // Throws ActivityNotFoundException when no installed app handles the scan action.
        activity.startActivityForResult(Intent(SCAN_ACTION), IntentIntegrator.REQUEST_CODE)
    }

    companion object {
        /** The scan screen of a barcode scanner app. */
        const val SCAN_ACTION = "com.google.zxing.client.android.SCAN"
    }
}
