/*
 * Copies the PANDOC option value from the parsed command line into the holder's pandoc command
 * path.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class PandocOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo
        get() = OptionInfo.PANDOC

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine
    ) {
        if (cl.hasOption(optionInfo.longOption)) {
            // If the option is absent, the prior path stays; a null value is stored as an empty
            // string.
            holder.mPandocCommandPath = cl.getOptionValue(optionInfo.longOption) ?: ""
        }
    }
}
