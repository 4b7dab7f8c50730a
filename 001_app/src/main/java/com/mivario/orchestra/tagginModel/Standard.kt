/*
 * Gson-mapped pricing that pairs a StandardPrice, a pricebook string and a SalesX.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

data class Standard(
    @b_2("list")
    val standardPrice: StandardPrice,
    @b_2("pricebook")
    val pricebook: String,
    @b_2("sales")
    val sales: SalesX
)
