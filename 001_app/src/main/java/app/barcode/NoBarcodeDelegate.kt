/*
 * A stateless default that never takes over value processing and returns each value exactly as
 * scanned.
 */
package app.barcode

import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate

/** Leaves every scanned value to the section as it is. */
object NoBarcodeDelegate : BarcodeDelegate {
    override fun shouldOverrideValueProcessing(value: String, format: String?): Boolean = false

    override fun onValue(value: String, format: String?): String = value
}
