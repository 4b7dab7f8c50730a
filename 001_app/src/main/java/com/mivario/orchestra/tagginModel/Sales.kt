/*
 * Gson-mapped sales price; fields typed Any keep whichever JSON type arrives.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

data class Sales(
    @b_2("currency")
    val currency: Any,
    @b_2("formatted")
    val formatted: Any,
    @b_2("value")
    val value: Any
)
