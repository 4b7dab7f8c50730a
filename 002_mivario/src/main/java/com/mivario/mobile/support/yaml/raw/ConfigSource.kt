package com.mivario.mobile.support.yaml.raw

import com.google.gson.JsonObject

/**
 * Class that represent a config source object with the name and the contained [JsonObject].
 */
data class ConfigSource(val name: String, val output: JsonObject)
