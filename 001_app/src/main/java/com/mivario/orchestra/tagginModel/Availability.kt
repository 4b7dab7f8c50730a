/*
 * Gson-mapped stock availability; inStockDate is typed Any, so any JSON value shape deserializes
 * into it.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class Availability(
    @field:FieldName("inStockDate")
    val inStockDate: Any,
    @field:FieldName("messages")
    val messages: List<String>,
)
