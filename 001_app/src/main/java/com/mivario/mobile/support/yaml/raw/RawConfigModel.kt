package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep
import serialization.YamlKey

/**
 * YAML key "source" fills outputSourcesFileName; "environments" may be absent, giving null.
 */
@Keep
data class RawConfigModel(
    @field:YamlKey("source") val outputSourcesFileName:String,
    @field:YamlKey("environments") val environments:List<EnvironmentModel>?
)
