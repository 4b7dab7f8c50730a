/*
 * Gson-mapped record of four strings, each read from the JSON key of the same name.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

data class VariationAttribute(
    @b_2("attributeId")
    val attributeId: String,
    @b_2("displayName")
    val displayName: String,
    @b_2("displayValue")
    val displayValue: String,
    @b_2("id")
    val id: String
)
