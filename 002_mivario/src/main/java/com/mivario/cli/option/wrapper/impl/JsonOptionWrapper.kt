/*
 * Loads every file named by the JSON option and appends the resulting sources to the holder.
 * Sources from other loaders that ran earlier are kept.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.SourceLoader
import org.apache.commons.cli.CommandLine

class JsonOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.JSON

    private val sourceLoader by lazy { SourceLoader() }

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption).not()) return
        // getOptionValues returns every value given for the option, so repeating it loads all the
        // named files. It reads OptionInfo.JSON directly, which is the same option as this
        // wrapper's optionInfo.
        val jsonFilenames =
            cl.getOptionValues(OptionInfo.JSON.longOption).toList()
        val configSources = sourceLoader.loadJson(jsonFilenames)
        holder.configSources.addAll(configSources)
    }
}
