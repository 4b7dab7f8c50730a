/*
 * Gson model grouping club and standard prices, with clubColorPrice kept as a plain String rather
 * than a nested object.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class Price(
    @field:FieldName("club")
    val club: Club,
    @field:FieldName("clubColorPrice")
    val clubColorPrice: String,
    @field:FieldName("standard")
    val standard: Standard,
)
