/*
 * Mirrors Environment with every property nullable, so a key missing from the parsed input is read
 * as null. As in Environment, output is the only property that can be reassigned.
 */
package com.mivario.mobile.support.yaml.raw

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class EnvironmentModel(
    val dimension: String?,
    val placeholders: List<String>?,
    @SerializedName("css")
    val cssSources: List<CssSourceModel>?,
    @SerializedName("js")
    val jsSources: List<JsSourceModel>?,
    val name: String?,
    var output: JsonObject?,

    @SerializedName("source_name")
    val sourceName: String?
)
