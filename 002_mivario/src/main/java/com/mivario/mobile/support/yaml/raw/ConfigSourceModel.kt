package com.mivario.mobile.support.yaml.raw

import com.google.gson.JsonObject

/**
 * Model class used to represent a config source
 * with its name and its contained config object.
 */
data class ConfigSourceModel(val name: String?, val config: JsonObject?)
