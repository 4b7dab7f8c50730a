package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

import com.google.gson.j_2

/**
 * Both fields are nullable; check each before building a ConfigSource.
 */
@Keep
data class ConfigSourceModel(
    val name: String?,
    val config: j_2?
)
