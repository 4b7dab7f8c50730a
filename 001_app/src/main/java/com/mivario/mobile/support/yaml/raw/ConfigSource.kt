package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

import com.google.gson.j_2

@Keep
data class ConfigSource(
    val name: String,
    val output: j_2
)
