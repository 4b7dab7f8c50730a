/*
 * Turns each config source into a Markdown document, optionally renders that document to PDF, and
 * then keeps or deletes the Markdown file depending on two holder flags. Sources, dependencies and
 * flags are all read from the holder. The loaders and the keep-Markdown and Markdown-only wrappers
 * must therefore apply before this one.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.writeFile
import com.mivario.mobile.support.md.generator.MarkdownEngine
import com.mivario.mobile.support.pdf.generator.PdfGenerator
import org.apache.commons.cli.CommandLine
import java.io.File

class DocOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.DOCUMENTATION

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption).not()) return
        generateDoc(holder)
    }

    /**
     * Both engines are created on first use and then reused for every source and every call.
     */
    private val markdownEngine by lazy { MarkdownEngine() }
    private val pdfGenerator by lazy { PdfGenerator() }

    fun generateDoc(holder: CommandOptionHolder) {
        holder.configSources.forEach { s ->
            val markdownFilepath =
                holder.wrapWithOutput(filename = md(s.validName()))
            val markdown =
                markdownEngine.generate(s.jsonObject, holder.dependencies)
            markdownFilepath.writeFile(markdown)

            // The PDF is rendered from the Markdown file written just above, so that file must be
            // on disk at this point.
            if (holder.mMarkdownOnlyFlag.not()) {
                val pdfFilepath = holder.wrapWithOutput(filename = pdf(s.validName()))
                pdfGenerator.generatePdf(markdownFilepath, pdfFilepath)
            }

            // With Markdown-only set, no PDF is made and the Markdown is kept. Otherwise the
            // Markdown is deleted after the PDF is built, unless keep-Markdown is set.
            if (holder.mKeepMarkdownFlag || holder.mMarkdownOnlyFlag) {
                return@forEach
            }
            File(markdownFilepath).delete()
        }
    }

    private fun md(name: String) =
        if (name.isEmpty()) "config.md" else "config-${name}.md"

    private fun pdf(name: String) =
        if (name.isEmpty()) "config.pdf" else "config-${name}.pdf"
}
