/*
 * Turns on the holder's keep-Markdown flag when this option is present. Its absence never clears
 * the flag. Documentation generation reads the flag when deciding whether to delete the Markdown.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class KeepMarkdownOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.KEEP_MARKDOWN

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption)) {
            holder.mKeepMarkdownFlag = true
        }
    }
}
