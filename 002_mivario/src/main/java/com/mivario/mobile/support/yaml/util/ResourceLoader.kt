/*
 * The loading contract the YAML config builder goes through. The build file and the config sources
 * load directly, while placeholders, scripts and styles come back from suspend calls as Deferred
 * values, so all three can be requested before any is awaited.
 */
package com.mivario.mobile.support.yaml.util

import com.mivario.mobile.support.yaml.raw.ConfigSource
import com.mivario.mobile.support.yaml.raw.CssSource
import com.mivario.mobile.support.yaml.raw.JsSource
import com.mivario.mobile.support.yaml.raw.RawConfig
import com.mivario.mobile.support.yaml.raw.RawScript
import com.mivario.mobile.support.yaml.raw.RawStyle
import kotlinx.coroutines.Deferred

/**
 * Loads the files of a YAML build: the build file, its sources, placeholders, scripts and styles.
 */
interface ResourceLoader {
    fun <T> loadYamlFile(filename: String, clazz: Class<T>): T

    fun loadRawConfig(filename: String): RawConfig

    fun loadConfigSources(filename: String): List<ConfigSource>

    /**
     * Keys are the names written as @{key} in the config text, and the values replace them.
     */
    suspend fun loadPlaceholdersAsync(placeholders: List<String>): Deferred<Map<String, String>>

    suspend fun loadRawScriptsAsync(jsSources: List<JsSource>): Deferred<List<RawScript>>

    suspend fun loadRawStylesAsync(cssSources: List<CssSource>): Deferred<List<RawStyle>>
}
