/*
 * Copies the PDF_ENGINE option value from the parsed command line into the holder's PDF engine
 * path.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class PdfEngineOptionWrapper : OptionWrapper {

    override val optionInfo: OptionInfo
        get() = OptionInfo.PDF_ENGINE

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine
    ) {
        if (cl.hasOption(optionInfo.longOption)) {
            // If the option is absent, the holder keeps its earlier path; a null value becomes an
            // empty string.
            holder.mPdfEnginePath = cl.getOptionValue(optionInfo.longOption) ?: ""
        }
    }
}
