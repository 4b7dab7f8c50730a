/*
 * SnakeYAML loads the text into maps and lists, Gson turns those into a JSON tree and binds it to
 * the class, and one lazily made parser serves all callers.
 */
package com.mivario.mobile.support.yaml.util

import com.google.gson.Gson
import org.yaml.snakeyaml.Yaml

/**
 * Reads YAML text into the given type through its JSON tree, so the Gson names of the models apply.
 */
class YamlParser private constructor() {
    private val gson = Gson()

    fun <T> parse(text: String, clazz: Class<T>): T =
        gson.fromJson(gson.toJsonTree(Yaml().load<Any?>(text)), clazz)

    companion object {
        private val instance by lazy { YamlParser() }

        fun get() = instance
    }
}
