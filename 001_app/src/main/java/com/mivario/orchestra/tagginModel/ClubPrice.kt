/*
 * Gson model for one club price, carrying both display text (decimalPrice, formatted) and the
 * numeric value as a Double.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class ClubPrice(
    @field:FieldName("currency")
    val currency: String,
    @field:FieldName("decimalPrice")
    val decimalPrice: String,
    @field:FieldName("formatted")
    val formatted: String,
    @field:FieldName("value")
    val value: Double
)
