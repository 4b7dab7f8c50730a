/*
 * Gson fills outputSourcesFileName from the source key. Unlike that name, the environments list is
 * nullable.
 */
package com.mivario.mobile.support.yaml.raw

import com.google.gson.annotations.SerializedName

data class RawConfigModel(
    @SerializedName("source")
    val outputSourcesFileName: String,
    @SerializedName("environments")
    val environments: List<EnvironmentModel>?
)
