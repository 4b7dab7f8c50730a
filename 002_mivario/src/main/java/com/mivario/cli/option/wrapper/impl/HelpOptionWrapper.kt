/*
 * Prints usage for the current command when the help option is given, using the command's tag and
 * every option in the holder. It only prints and does not change the holder.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.HelpFormatter

class HelpOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.HELP

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption).not()) return
        // The true argument makes commons-cli also print a generated usage line above the option
        // list.
        HelpFormatter()
            .also {
                it.width = 81
            }
            .printHelp(holder.commandInfo.tag, holder.options, true)
    }
}
