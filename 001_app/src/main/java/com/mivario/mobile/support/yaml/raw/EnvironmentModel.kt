package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

import com.google.gson.j_2

import serialization.JsonName

/**
 * Nullable form of Environment; reassigning output changes equality and hash like any property.
 */
@Keep
data class EnvironmentModel(
    val dimension: String?,
    val placeholders: List<String>?,
    @JsonName("css") val cssSources: List<CssSourceModel>?,
    @JsonName("js") val jsSources: List<JsSourceModel>?,
    val name: String?,
    var output: j_2?,
    @JsonName("source_name") val sourceName: String?,
)
