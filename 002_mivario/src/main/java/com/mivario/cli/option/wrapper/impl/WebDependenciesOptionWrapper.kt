/*
 * Loads each file named by the WEB_DEPENDENCIES option and adds it to the holder's dependencies
 * map, keyed by the filename exactly as given.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.KotlinFileLoader
import org.apache.commons.cli.CommandLine

class WebDependenciesOptionWrapper : OptionWrapper {

    private val fileLoader: KotlinFileLoader by lazy { KotlinFileLoader() }

    override val optionInfo: OptionInfo
        get() = OptionInfo.WEB_DEPENDENCIES

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine
    ) {
        if (!cl.hasOption(optionInfo.longOption)) {
            return
        }
        val filenames = cl.getOptionValues(optionInfo.longOption)
        // A repeated filename is loaded once per occurrence, and the last load wins; putAll then
        // overwrites any existing keys.
        val map = filenames.associate { it to fileLoader.loadFrom(it) }
        holder.dependencies.putAll(map)
    }

}
