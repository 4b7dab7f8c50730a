package com.mivario.mobile.support.yaml.raw

import com.mivario.mobile.support.yaml.exeptions.ConfigExceptionGenerator
import com.google.gson.JsonObject

/**
 * Object that parses a [RawConfigModel] model into a [RawConfig],
 * applying basic business validation rules.
 */
internal object ConfigParser {

    /**
     * Parses the given [RawConfigModel] into a [RawConfig].
     * @param model The input raw config model.
     * @return the parsed [RawConfig] instance, or an exception if the parsing raises an error.
     */
    fun parse(model: RawConfigModel): RawConfig = RawConfig(
        outputSourcesFileName = model.outputSourcesFileName.parseOutputSourceFile(),
        environments = model.environments.parseEnvironmentList()
    )


    /**
     * Fails as a whole: the result is never a partial list. Null entries are dropped first. Each
     * remaining entry is then parsed, and a blank or null name or a null config throws that
     * entry's own error. Only after that is the non-empty check applied. For example, [null, {name
     * "a", config {}}] gives one ConfigSource, while [null] or a null list throws
     * sourceListCannotBeNullOrEmpty. Duplicate names are neither merged nor rejected, and sources
     * keep the order they had in the file. Null configs are rejected, but the JsonObject content
     * itself is never inspected. This keeps ConfigSource's non-null fields guaranteed for every
     * element returned.
     */
    fun parse(model: ConfigSourcesFileModel): List<ConfigSource> = model.sources.parseConfigSourceList()

    // region Config sources

    /**
     * Parses the given list of [ConfigSourceModel] into a list of [ConfigSource].
     * If the given list is null, empty or each [ConfigSourceModel] is not valid, an exception is thrown.
     * @param configSources the source model list, may be null.
     * @return a non empty list if all [ConfigSourceModel] are valid, an exception is thrown otherwise.
     */
    private fun List<ConfigSourceModel>?.parseConfigSourceList(): List<ConfigSource> =
        this?.filterNotNull()?.map { it.parseConfigSource() }?.takeIf { it.isNotEmpty() }
            ?: throw ConfigExceptionGenerator.sourceListCannotBeNullOrEmpty


    /**
     * Parses the given [ConfigSourceModel] into a [ConfigSource].
     * If the given model is not valid, an exception is thrown.
     * @param configSource the source model.
     * @return a [ConfigSource] if the model is valid, an exception is thrown otherwise.
     */
    private fun ConfigSourceModel.parseConfigSource(): ConfigSource = ConfigSource(
        name = name.parseConfigSourceName(),
        output = config.parseConfigSourceOutput()
    )


    /**
     * Parses the given output in the config source model into a [JsonObject].
     * If the given output is null, an exception is thrown.
     * @param output the output [JsonObject] to check.
     * @return the output if valid, an exception is thrown otherwise.
     */
    private fun JsonObject?.parseConfigSourceOutput(): JsonObject =
        this ?: throw ConfigExceptionGenerator.sourceOutputCannotBeNull


    /**
     * Parser the given [String] as a valid source name.
     * If the given name is null or blank, an exception is thrown.
     * @param name the name to check.
     * @return the name if valid, an exception is thrown otherwise.
     */
    private fun String?.parseConfigSourceName(): String =
        if (isNullOrBlank()) throw ConfigExceptionGenerator.sourceNameCannotBeNullOrBlank else this

    // endregion

    // region private Output file names

    /**
     * Parses the given [String] as the output path for sources file.
     * The path may be null.
     * @param outputSourcesFile the file path
     * @return a valid [String]. If null, returns an empty [String])
     */
    private fun String?.parseOutputSourceFile(): String = this ?: ""

    // endregion

    // region Environments

    /**
     * Parses the given list of [EnvironmentModel] into a list of [Environment].
     * If the given list is null, empty or each [EnvironmentModel] is not valid, an exception is thrown.
     * @param environments the source model list, may be null.
     * @return a non empty list if all [EnvironmentModel] are valid, an exception is thrown otherwise.
     */
    private fun List<EnvironmentModel>?.parseEnvironmentList(): List<Environment> =
        this?.filterNotNull()?.map { it.parseEnvironment() }?.takeIf { it.isNotEmpty() }
            ?: throw ConfigExceptionGenerator.envListCannotBeNullOrEmpty


    /**
     * Parses the given [EnvironmentModel] into a valid [Environment] instance.
     * If the given model is not valid, an exception is thrown.
     * @param environment the [EnvironmentModel] to parse.
     * @return a valid [Environment] instance, an exception is thrown otherwise.
     */
    private fun EnvironmentModel.parseEnvironment(): Environment =
        Environment(
            dimension = this.dimension.parseDimension(),
            placeholders = this.placeholders.parsePlaceholderList(),
            cssSources = this.cssSources.parseCssSourceList(),
            jsSources = this.jsSources.parseJsSourceList(),
            name = this.name.parseName(),
            output = this.output.parseOutput(),
            sourceName = this.sourceName.parseSourceName(),
        )

    /**
     * Unlike name and the css/js paths, sourceName is passed through unchecked. A null or blank
     * value reaches Environment unchanged, and nothing here ties it to the name of any parsed
     * ConfigSource. Environment's arguments are evaluated in the order written, so the first
     * failing field decides which error surfaces. For example, an environment with a blank
     * placeholder and a blank name throws invalidPath, not invalidEnvName. Css sources are also
     * checked before js sources. Indexes are validated per source, not per environment: each css
     * or js entry needs at least one non-null index. Dimension and output have no such rule:
     * dimension falls back to an empty string, while output may stay null.
     */
    private fun String?.parseSourceName() = this

    /**
     * Parses the given [String] as a valid dimension.
     * If the dimension is null, returns an empty string.
     * @param dimension the dimension to parse.
     * @return a valid dimension string.
     */
    private fun String?.parseDimension(): String = this ?: ""


    /**
     * Parses the given list of placeholder strings.
     * If the list is not null and not empty, each [String] item is checked and parsed into a valid [String] path.
     * If the given list is null or empty, returns an empty list.
     * @param placeholders the list of [String] to check.
     * @return a non null list of [String] values.
     */
    private fun List<String>?.parsePlaceholderList(): List<String> = this?.filterNotNull()?.map { it.parsePath() }
        ?: listOf()


    /**
     * Parses the given [String] path into a valid refined [String].
     * If the path is blank or null, an exception is thrown.
     * @param path the [String] to check.
     * @return a valid path [String], an exception is thrown otherwise.
     */
    private fun String?.parsePath(): String =
        if (this.isNullOrBlank()) throw ConfigExceptionGenerator.invalidPath else this


    /**
     * Parses the given list of js source model objects.
     * If the list is not null and not empty, each item is checked and parsed into a valid [JsSource] instance.
     * If a list item is not valid, an exception is thrown.
     * If the given list is null or empty, returns an empty list.
     * @param jsSources the list of [JsSourceModel] to check.
     * @return a non null list of [JsSource] values.
     */
    private fun List<JsSourceModel>?.parseJsSourceList(): List<JsSource> =
        this?.filterNotNull()?.map { it.parseJsSource() } ?: listOf()


    /**
     * Parses the given js source model object into a [JsSource] instance.
     * If the model is not valid, an exception is thrown.
     * @param jsSource the model to check.
     * @return a non null [JsSource] instance, an exception is thrown otherwise.
     */
    private fun JsSourceModel.parseJsSource(): JsSource = JsSource(
        path = this.path.parsePath(),
        indexes = this.indexes.parseIndexes(),
        execution = this.execution
    )


    /**
     * Parses the given list of css source model objects.
     * If the list is not null and not empty, each item is checked and parsed into a valid [CssSource] instance.
     * If a list item is not valid, an exception is thrown.
     * If the given list is null or empty, returns an empty list.
     * @param cssSources the list of [CssSourceModel] to check.
     * @return a non null list of [CssSource] values.
     */
    private fun List<CssSourceModel>?.parseCssSourceList(): List<CssSource> =
        this?.filterNotNull()?.map { it.parseCssSource() } ?: listOf()


    /**
     * Parses the given css source model object into a [CssSource] instance.
     * If the model is not valid, an exception is thrown.
     * @param cssSource the model to check.
     * @return a non null [CssSource] instance, an exception is thrown otherwise.
     */
    private fun CssSourceModel.parseCssSource(): CssSource = CssSource(
        path = this.path.parsePath(),
        indexes = this.indexes.parseIndexes()
    )


    /**
     * Parses the given environment name into a valid non blank [String].
     * If the given name is null or blank, an exception is thrown.
     * @param name the name of the environment.
     * @return a non null [String] instance if the name holds at least a character, an exception is thrown otherwise.
     */
    private fun String?.parseName(): String =
        if (this.isNullOrBlank()) throw ConfigExceptionGenerator.invalidEnvName else this


    /**
     * Parses the given output [JsonObject] instance.
     * If the given instance is null, returns null.
     * It not, is returned as it is.
     * @param output the json output to check.
     * @return a non null instance if the given [JsonObject] is not null, returns null otherwise.
     */
    private fun JsonObject?.parseOutput(): JsonObject? = this

    /**
     * Parses the given indexes list.
     * If the given list is null or has no non null items, an exception is thrown.
     * If not, null items are dropped and the rest is returned as a non null/empty list.
     * @param indexes the input list to check.
     * @return a non null/empty [Int] list if the input list is a valid, an exception is thrown otherwise.
     */
    private fun List<Int>?.parseIndexes(): List<Int> = this?.filterNotNull()?.takeIf { it.isNotEmpty() }
        ?: throw ConfigExceptionGenerator.missingIndexes

    // endregion

}
