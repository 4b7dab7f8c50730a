/*
 * Records this option's value in the holder as mJsBeautify, or an empty string if it has no value.
 * If the option is absent, the field keeps whatever value it had before.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class JsBeautifyOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.JS_BEAUTIFY

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption)) {
            holder.mJsBeautify = cl.getOptionValue(optionInfo.longOption).orEmpty()
        }
    }
}
