/*
 * Gson-mapped price whose value is parsed as a Double, alongside string currency, decimalPrice and
 * formatted text.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

data class StandardPrice(
    @b_2("currency")
    val currency: String,
    @b_2("decimalPrice")
    val decimalPrice: String,
    @b_2("formatted")
    val formatted: String,
    @b_2("value")
    val value: Double
)
