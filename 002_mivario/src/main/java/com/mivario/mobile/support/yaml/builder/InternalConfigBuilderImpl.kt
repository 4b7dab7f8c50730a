/*
 * Turns a YAML build into the JSON config of one environment. Construction loads the build file,
 * then the config sources it names, and derives the merged environment names from the
 * environments' dimensions. buildOutput takes the environment's own output, or a copy of its
 * source's, and starts the placeholder, script and style loads together. It then appends a style
 * script, a body-class script and the matching source scripts to every web_content scripts array
 * and to the forced login section's. Only after that are the @{key} placeholders replaced in the
 * serialized text, which is parsed back into the result.
 */
package com.mivario.mobile.support.yaml.builder

import com.mivario.mobile.support.yaml.exeptions.ConfigExceptionGenerator
import com.mivario.mobile.support.yaml.exported.FileLoader
import com.mivario.mobile.support.yaml.exported.InternalConfigBuilder
import com.mivario.mobile.support.yaml.extensions.toJsonObject
import com.mivario.mobile.support.yaml.raw.Environment
import com.mivario.mobile.support.yaml.raw.RawScript
import com.mivario.mobile.support.yaml.raw.RawStyle
import com.mivario.mobile.support.yaml.v3.ScriptV3
import com.mivario.mobile.support.yaml.js.BasicScripts
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.bind.JsonTreeWriter
import com.mivario.mobile.support.yaml.util.ResourceLoaderImpl
import com.mivario.mobile.support.yaml.util.withContextAsync
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

class InternalConfigBuilderImpl(fileLoader: FileLoader, yamlFilePath: String) : InternalConfigBuilder {
    private val loader = ResourceLoaderImpl(fileLoader)
    /**
     * Loaded eagerly at construction. The property order matters, because sources reads
     * outputSourcesFileName from this config.
     */
    internal val config =
        loader.loadRawConfig(yamlFilePath)
    private val sources =
        loader.loadConfigSources(config.outputSourcesFileName)

    /**
     * One environment of each dimension, in the order the dimensions first appear, joined with "-".
     */
    internal val mergedEnvironmentNames: List<String> =
        config.environments.groupBy { it.dimension }.values.fold(listOf("")) { names, dimension ->
            names.flatMap { name -> dimension.map { if (name.isEmpty()) it.name else "$name-${it.name}" } }
        }

    /**
     * The merge runs on Dispatchers.Default as a child of the calling coroutine, through
     * withContextAsync, and the caller awaits the Deferred.
     */
    override suspend fun buildAsync(environmentName: String): Deferred<JsonObject> =
        withContextAsync(Dispatchers.Default) { mergeEnvironments(environmentName) }

    /**
     * Fixed at construction. For example, environments base in one dimension and fr, es in a
     * second fold [""] into [base], then into [base-fr, base-es]. With no environments the list
     * holds one empty name.
     */
    override fun getMergedEnvironmentNames(): List<String> = mergedEnvironmentNames

    /**
     * Used as joinToString transforms in injectStyles: this one gives the style's path for the
     * files label, and the next one gives its CSS text.
     */
    object StylePathMapper : (RawStyle) -> String {
        override fun invoke(rawStyle: RawStyle) = rawStyle.path
    }

    object StyleContentMapper : (RawStyle) -> String {
        override fun invoke(rawStyle: RawStyle) = rawStyle.style
    }

    /**
     * Injection appends to the scripts arrays of the output tree in place. A source's output is
     * therefore deep-copied, so every build naming that source starts from it as loaded and never
     * gets its scripts twice.
     */
    suspend fun buildOutput(environment: Environment): JsonObject {
        // Output comes from the environment first, then from the source whose name matches; with
        // neither, outputError is thrown.
        val output = environment.output ?: sources.find {
            it.name == environment.sourceName
        }?.output?.deepCopy() ?: throw ConfigExceptionGenerator.outputError
        // The loader starts each job in the background and hands back a Deferred
        val placeholdersDeferred = loader.loadPlaceholdersAsync(environment.placeholders)
        val scriptsDeferred = loader.loadRawScriptsAsync(environment.jsSources)
        val stylesDeferred = loader.loadRawStylesAsync(environment.cssSources)
        // Both loads are already running, so awaiting them one after another still lets them
        // overlap; placeholders are awaited later.
        val jsSources = scriptsDeferred.await()
        val styleSources = stylesDeferred.await()
        (output.get("sections") as? JsonArray)?.let {
            // The index counts only sections that have web_content, so it can differ from the
            // section's position: with sections [A, B without web_content, C], C gets index 1.
            it.mapNotNull { section -> section.toJsonObject() }.mapNotNull { section ->
                section.get("web_content")?.toJsonObject()
            }.forEachIndexed { index, webContent ->
                val scripts = webContent.get("scripts") as? JsonArray
                // A web_content without a scripts array gets nothing, yet it has still used up its
                // index, so the next section counts on from there.
                if (scripts != null) {
                    // Styles go in before scripts, so each scripts array gets the style script,
                    // then the section-class script, then the source scripts.
                    injectStyles(scripts, styleSources, index)
                    // At index 0, only sources whose indexes contain 0 are used, and the body
                    // class is fa-section-0.
                    injectScripts(scripts, jsSources, index)
                }
            }
        }

        // The forced login section is addressed with index -1
        val forceLoginScripts =
            output.get("login")?.toJsonObject()?.get("force_login")?.toJsonObject()
                ?.get("section")?.toJsonObject()?.get("web_content")?.toJsonObject()?.get("scripts")
        // Same injection as regular sections, with -1 selecting login-only sources and the
        // "fa-section-login" class.
        if (forceLoginScripts is JsonArray) {
            // -1 takes only the sources whose indexes contain -1. Regular sections are numbered
            // from 0, so such sources never reach a regular section.
            injectStyles(
                forceLoginScripts, styleSources, -1
            )
            injectScripts(
                forceLoginScripts, jsSources, -1
            )
        }

        // Substitution runs on the serialized text after injection, so placeholders inside
        // injected CSS and JS are replaced too.
        var json = output.toString()
        // Awaited only here, because the placeholders are needed only for the text substitution.
        val placeholders = placeholdersDeferred.await()
        // Substitute every @{key} placeholder with its resolved value, escaped as the inside of
        // the JSON string it lands in
        for ((key, value) in placeholders) {
            // JsonPrimitive(value).toString() gives a quoted JSON string with quotes and
            // backslashes escaped, and dropping its outer quotes leaves text that fits inside a
            // string. Le "Shop" becomes Le \"Shop\" and parses back as Le "Shop".
            json = json.replace("@{$key}", JsonPrimitive(value).toString().removeSurrounding("\""))
        }
        // Any @{key} with no entry in the map stays in the result as literal text.
        return Gson().fromJson(
            json,
            JsonObject::class.java
        )
    }


    /**
     * For example, one source with path web/app.css whose indexes contain 0 gives, at index 0, the
     * label files: [web/app.css] together with that file's CSS. Two matching sources have their
     * CSS joined with a blank line and their paths joined with ", ".
     */
    private fun injectStyles(
        array: JsonArray,
        styleSources: List<RawStyle>,
        index: Int
    ) {
        // A source applies to every index in its indexes; with no match the style script is still
        // added, with empty CSS and "files: []".
        val filterSources =
            styleSources.filter { index in it.indexes }
        val style = filterSources
            .joinToString(
                separator = "\n\n",
                transform = StyleContentMapper
            )
        val files = filterSources
            .joinToString(
                prefix = "files: [",
                postfix = "]",
                separator = ", ",
                transform = StylePathMapper
            )
        // The id test is a substring match, so it finds the element whose id carries a leading
        // '#', and repeated runs add no second style.
        val scriptV3 = ScriptV3(
            files, """
            if (!document.querySelector('style[id*=ExampleVendor-custom-added-CSS]')) {
                var style = document.createElement('style');
                style.type = 'text/css';
                style.setAttribute('id', '#ExampleVendor-custom-added-CSS');
                style.innerHTML = `${BasicScripts.escapeTemplateLiteral(style).replace("'", "\\'").trimIndent()}`;
                var firstElementChild = document.firstElementChild;
                if(firstElementChild){
                    firstElementChild.appendChild(style);
                }
            }
        """,
            execution = "continuous"
        )
        // Writing into a JsonTreeWriter yields a JsonElement to append directly, without a string
        // round trip.
        val styleScript = Gson().let {
            val writer = JsonTreeWriter()
            it.toJson(
                scriptV3, ScriptV3::class.java, writer
            )
            writer.get()
        }
        // Appended at the end, so the config's own scripts stay first: MainTest expects hello,
        // then this style script, then the class script and the source scripts.
        array.add(styleScript)
    }

    private fun injectScripts(
        array: JsonArray,
        jsSources: List<RawScript>,
        index: Int
    ) {
        // The first argument becomes the script's label. The body gets the class
        // fa-section-<index>, or fa-section-login for -1, once the document is interactive or
        // complete; index 2 gives fa-section-2.
        val scriptV3 = ScriptV3(
            "add section index css class",
            """
            document.onreadystatechange = () => {
                const states = ['interactive', 'complete'];
                if(states.includes(document.readyState)) {
                    const body = document.querySelector('body');
                    if(body) {
                        body.classList.add('fa-section-${if (index == -1) "login" else "$index"}');
                    }
                }
            }
        """.trimIndent(),
            execution = "document_start"
        )

        Gson().let {
            val writer = JsonTreeWriter()
            it.toJson(
                scriptV3,
                ScriptV3::class.java,
                writer
            )
            // The class script sits ahead of the source scripts in the array.
            array.add(writer.get())
        }

        // Source scripts are added in list order after the section-class script.
        jsSources.filter { index in it.indexes }.forEach { script ->
            array.add(
                ScriptV3.from(script).let { scriptFromSource ->
                    val writer = JsonTreeWriter()
                    Gson().toJson(
                        scriptFromSource,
                        ScriptV3::class.java,
                        writer
                    )
                    writer.get()
                }
            )
        }
    }


}
