/*
 * Holds one environment's settings. Every property except output and sourceName is non-null, and
 * Gson reads the css, js and source_name keys into the renamed properties.
 */
package com.mivario.mobile.support.yaml.raw

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Environment(
    val dimension: String,
    val placeholders: List<String>,
    @SerializedName("css")
    val cssSources: List<CssSource>,
    @SerializedName("js")
    val jsSources: List<JsSource>,
    val name: String,
    var output: JsonObject?,

    @SerializedName("source_name")
    val sourceName: String?
)
