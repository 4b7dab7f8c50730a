/*
 * Reads resource files through the injected FileLoader and turns them into config models,
 * placeholder maps, scripts and styles. The YAML-backed loaders all go through loadYamlFile, which
 * loads the file and hands it to the YamlParser instance along with the target class. The two
 * config loaders then pass the parsed model to ConfigParser. The async loaders run inside
 * withContextAsync blocks, and the script and style loaders start one nested block per source
 * before awaiting any of them.
 */
package com.mivario.mobile.support.yaml.util

import com.mivario.mobile.support.yaml.exported.FileLoader
import com.mivario.mobile.support.yaml.extensions.toJsonObject
import com.mivario.mobile.support.yaml.raw.ConfigParser
import com.mivario.mobile.support.yaml.raw.ConfigSource
import com.mivario.mobile.support.yaml.raw.ConfigSourcesFileModel
import com.mivario.mobile.support.yaml.raw.CssSource
import com.mivario.mobile.support.yaml.raw.JsSource
import com.mivario.mobile.support.yaml.raw.RawConfig
import com.mivario.mobile.support.yaml.raw.RawConfigModel
import com.mivario.mobile.support.yaml.raw.RawScript
import com.mivario.mobile.support.yaml.raw.RawStyle
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers

class ResourceLoaderImpl(
    private val fileLoader: FileLoader,
) : ResourceLoader {
    /**
     * Shared by loadRawConfig, loadConfigSources and loadPlaceholdersAsync, so any parsing change
     * here affects all three.
     */
    override fun <T> loadYamlFile(filename: String, clazz: Class<T>): T {
        val file = fileLoader.loadFrom(filename)
        return YamlParser.get().parse(file, clazz)
    }

    override fun loadRawConfig(filename: String): RawConfig {
        val configModel: RawConfigModel = loadYamlFile(filename, RawConfigModel::class.java)
        return ConfigParser.parse(configModel)
    }

    override fun loadConfigSources(filename: String): List<ConfigSource> {
        // An empty name returns an empty list at once, so no file load or YAML parse is attempted.
        if (filename.isEmpty())
            return emptyList()
        val configSourcesFileModel: ConfigSourcesFileModel =
            loadYamlFile(filename, ConfigSourcesFileModel::class.java)

        return ConfigParser.parse(configSourcesFileModel)
    }

    // Merges the string-valued top-level entries of all placeholder files into one map.
    override suspend fun loadPlaceholdersAsync(placeholders: List<String>) = withContextAsync(dispatcher = Dispatchers.IO) {
        val result = HashMap<String, String>()
        placeholders
            .map {
                // Each placeholder file is parsed as a generic JsonElement rather than a typed
                // model, so any top-level shape is accepted.
                return@map loadYamlFile(it, JsonElement::class.java)
            }.mapNotNull {
                it.toJsonObject()
            }.forEach {
                it.keySet().forEach { key ->
                    val value = it[key]
                    // Number, boolean, object and null values are skipped. Files are merged in
                    // list order, so with files [a, b] that both define "title", b's string wins.
                    if (value.isJsonPrimitive && value.asJsonPrimitive.isString)
                        result[key] = value.asJsonPrimitive.asString
                }
            }
        result
    }

    // Starts all file reads on IO first, then awaits them in source order.
    override suspend fun loadRawScriptsAsync(jsSources: List<JsSource>) = withContextAsync(dispatcher = Dispatchers.Default) {
        val deferredFiles = jsSources.map {
            withContextAsync(dispatcher = Dispatchers.IO) {
                fileLoader.loadFrom(it.path)
            }
        }
        // zip pairs each source with its read by position, and both lists have the same length, so
        // no source is dropped.
        jsSources.zip(deferredFiles).map { (js, deferred) ->
            RawScript(
                script = deferred.await(),
                indexes = js.indexes,
                execution = js.execution,
                path = js.path
            )
        }
    }

    // Starts all file reads on IO first, then awaits them in source order.
    override suspend fun loadRawStylesAsync(cssSources: List<CssSource>) = withContextAsync(dispatcher = Dispatchers.Default) {
        val deferredFiles = cssSources.map {
            withContextAsync(dispatcher = Dispatchers.IO) {
                fileLoader.loadFrom(it.path)
            }
        }
        // Same positional pairing as the script loader, with no execution field.
        cssSources.zip(deferredFiles).map { (css, deferred) ->
            RawStyle(
                style = deferred.await(),
                indexes = css.indexes,
                path = css.path
            )
        }
    }
}
