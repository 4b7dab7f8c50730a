/*
 * Turns configuration files into ConfigSource values, each a name paired with a JSON object. YAML
 * is built per environment through InternalConfigBuilder, and JSON files, given by name or found
 * under a directory, are parsed with Gson. One lazily created KotlinFileLoader reads every file's
 * text.
 */
package com.mivario.cli.util

import com.mivario.cli.data.ConfigSource
import com.mivario.mobile.support.yaml.exported.InternalConfigBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

class SourceLoader {
    private val fileLoader by lazy {
        KotlinFileLoader()
    }

    @Throws(InterruptedException::class)
    fun loadYaml(yamlFilePath: String, environmentNames: List<String> = emptyList()): List<ConfigSource> {
        val configBuilder =
            InternalConfigBuilder.createInstance(fileLoader, yamlFilePath)
        // An empty list loads every environment the builder reports, each named by its
        // environment.
        return environmentNames
            .ifEmpty { configBuilder.getMergedEnvironmentNames() }
            .map { envName ->
                ConfigSource(
                    name = envName,
                    jsonObject = configBuilder.build(envName)
                )
            }
    }

    fun loadJson(filenames: List<String>): List<ConfigSource> {
        // Results are keyed by filename, so a name listed twice yields one source.
        return filenames.associateWith {
            fileLoader.loadFrom(it)
        }.mapValues {
            Gson().fromJson(it.value, JsonObject::class.java)
        }.map {
            ConfigSource(
                name = it.key,
                jsonObject = it.value
            )
        }
    }

    fun loadJson(dirPath: String): List<ConfigSource> {
        // Matches any name ending in "json", with or without a dot, such as "data.json" or
        // "datajson".
        return loadFilesRecursively(dirPath) { it.name.endsWith("json") }
            .mapValues {
                Gson().fromJson(it.value, JsonObject::class.java)
            }.map {
                ConfigSource(
                    name = it.key,
                    jsonObject = it.value
                )
            }
    }

    fun loadFilesRecursively(
        dirPath: String,
        filter: (File) -> Boolean = { true }
    ): Map<String, String> {
        val dir = File(dirPath)
        // The start directory and subdirectories are dropped by the isFile filter, and keys are
        // paths built from dirPath, so a relative dirPath gives relative keys.
        return dir.walk()
            .filter { it.isFile }
            .filter(filter)
            .map { it.path }
            .associateWith { filePath ->
                fileLoader.loadFrom(filePath)
            }
    }
}
