/*
 * Turns on the holder's Markdown-only flag when the option is present, which makes documentation
 * generation skip the PDF and keep the Markdown file. Its absence leaves the flag unchanged.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class MarkdownOnlyOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.MARKDOWN_ONLY

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption)) {
            holder.mMarkdownOnlyFlag = true
        }
    }
}
