/*
 * Sets the holder's output directory from this option's value, or an empty string if no value is
 * given. The build and documentation output options write the same field.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class OutputOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.OUTPUT

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption)) {
            holder.mOutputDir = cl.getOptionValue(optionInfo.longOption).orEmpty()
        }
    }
}
