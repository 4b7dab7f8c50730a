/*
 * Gson model that maps the JSON "small" array to a list of Small entries.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as FieldName

data class Images(
    @field:FieldName("small")
    val small: List<Small>
)
