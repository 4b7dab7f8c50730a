/*
 * Gson model holding a single total price, kept as a String, not a number.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class PriceTotal(
    @field:FieldName("price")
    val price: String,
)
