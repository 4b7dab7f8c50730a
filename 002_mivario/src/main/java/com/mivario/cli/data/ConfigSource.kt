/*
 * Pairs a config file's path with its parsed JSON and derives a short name from the path.
 */
package com.mivario.cli.data

import com.google.gson.JsonObject

data class ConfigSource(
    val name: String,
    val jsonObject: JsonObject
) {

    val realName: String get() = name.substringAfterLast("/", name)

    /**
     * For example, 'dir/config-app.json' gives 'app'; the longer prefixes are tried before the
     * shorter ones.
     */
    fun validName() = realName.removePrefix("configuration-")
        .removePrefix("configuration")
        .removePrefix("config-")
        .removePrefix("config")
        .removeSuffix(".json")

}
