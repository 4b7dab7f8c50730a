/*
 * Merges the files loaded from the WEB_DEPENDENCIES_DIR directory tree, filtered by extension,
 * into the holder's dependencies map; an absent option does nothing.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.SourceLoader
import org.apache.commons.cli.CommandLine

class WebDependenciesDirOptionWrapper : OptionWrapper {

    /**
     * Built lazily, so runs without this option never create a SourceLoader.
     */
    private val sourceLoader: SourceLoader by lazy { SourceLoader() }

    override val optionInfo: OptionInfo
        get() = OptionInfo.WEB_DEPENDENCIES_DIR

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine
    ) {
        if (!cl.hasOption(optionInfo.longOption)) {
            return
        }

        val dirPath = cl.getOptionValue(optionInfo.longOption)
        // Only files ending in json, js or css are loaded from the directory tree
        val loadedSources = sourceLoader.loadFilesRecursively(dirPath) { file ->
            listOf("json", "js", "css")
                .any { extension -> file.name.endsWith(extension) }
        }

        // putAll overwrites any entry already stored under the same key.
        holder.dependencies.putAll(loadedSources)
    }

}
