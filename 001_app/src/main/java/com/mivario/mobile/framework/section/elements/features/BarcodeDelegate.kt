package com.mivario.mobile.framework.section.elements.features

/**
 * Takes the values that a section's barcode scanner reads.
 */
interface BarcodeDelegate {
    /** True when the delegate handles the value itself and the section loads nothing. */
    fun shouldOverrideValueProcessing(value: String, format: String?): Boolean

    /** The value put in the section's scan URL template. */
    fun onValue(value: String, format: String?): String
}
