/*
 * Loads config sources from the directory named by this option and appends them to the holder's
 * list, after any sources that earlier loaders added. The loader is created lazily on first use.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.SourceLoader
import org.apache.commons.cli.CommandLine

class JsonDirOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.JSON_DIR

    private val sourceLoader by lazy { SourceLoader() }

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption).not()) return
        val dirPath = cl.getOptionValue(optionInfo.longOption)
        holder.configSources.addAll(sourceLoader.loadJson(dirPath))
    }
}
