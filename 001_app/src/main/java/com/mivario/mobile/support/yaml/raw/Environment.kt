package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

import com.google.gson.j_2

import serialization.JsonName

/**
 * output is the only var; changing it also changes this data class's equals and hashCode.
 */
@Keep
data class Environment(
    val dimension: String,
    val placeholders: List<String>,
    @JsonName("css") val cssSources: List<CssSource>,
    @JsonName("js")  val jsSources: List<JsSource>,
    val name: String,
    var output: j_2?,
    @JsonName("source_name") val sourceName: String?,
)
