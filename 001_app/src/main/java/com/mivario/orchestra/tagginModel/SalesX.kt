/*
 * Gson-mapped sales price with the same three untyped fields as Sales.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

data class SalesX(
    @b_2("currency")
    val currency: Any,
    @b_2("formatted")
    val formatted: Any,
    @b_2("value")
    val value: Any
)
