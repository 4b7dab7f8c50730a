package com.mivario.orchestra.tagginModel

import serialization.FieldName

/**
 * Wraps a single price that is kept as a String, not a number.
 */
data class PriceTotal(
    @field:FieldName("price")
    val price: String,
)
