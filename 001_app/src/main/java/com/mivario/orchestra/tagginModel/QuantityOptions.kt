/*
 * Gson model of order quantity bounds; both are non-null Ints, so a missing JSON key leaves the
 * value at 0.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class QuantityOptions(
    @field:FieldName("maxOrderQuantity")
    val maxOrderQuantity: Int,
    @field:FieldName("minOrderQuantity")
    val minOrderQuantity: Int,
)
