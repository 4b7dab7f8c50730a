/*
 * Gson model for club pricing; the JSON key "list" fills the clubPrice property, not a list.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class Club(
    @field:FieldName("list")
    val clubPrice: ClubPrice,
    @field:FieldName("pricebook")
    val pricebook: String,
    @field:FieldName("sales")
    val sales: Sales,
)
