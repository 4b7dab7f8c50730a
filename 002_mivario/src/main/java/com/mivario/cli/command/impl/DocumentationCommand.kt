/*
 * Runs the documentation command. It applies each option wrapper to the parsed command line in a
 * fixed order, then prepares the output directory. Next it resets the shared MarkdownEngine and
 * PdfGenerator configs and overrides them, and finally hands generation to the doc wrapper with
 * this holder as its argument. The wrappers are created lazily, and execute and getOptionWrappers
 * use the same instances.
 */
package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.option.wrapper.impl.DocOptionWrapper
import com.mivario.cli.option.wrapper.impl.HelpOptionWrapper
import com.mivario.cli.option.wrapper.impl.JsBeautifyOptionWrapper
import com.mivario.cli.option.wrapper.impl.JsonDirOptionWrapper
import com.mivario.cli.option.wrapper.impl.JsonOptionWrapper
import com.mivario.cli.option.wrapper.impl.KeepMarkdownOptionWrapper
import com.mivario.cli.option.wrapper.impl.MarkdownOnlyOptionWrapper
import com.mivario.cli.option.wrapper.impl.OutputOptionWrapper
import com.mivario.cli.option.wrapper.impl.PandocOptionWrapper
import com.mivario.cli.option.wrapper.impl.PdfEngineOptionWrapper
import com.mivario.cli.option.wrapper.impl.WebDependenciesDirOptionWrapper
import com.mivario.cli.option.wrapper.impl.WebDependenciesOptionWrapper
import com.mivario.cli.option.wrapper.impl.YamlOptionWrapper
import com.mivario.mobile.support.md.generator.MarkdownEngine
import com.mivario.mobile.support.pdf.generator.PdfGenerator
import java.io.IOException
import org.apache.commons.cli.CommandLine

/**
 * Receives commands to generating documentation
 */
class DocumentationCommand(
    override val commandInfo: CommandInfo = CommandInfo.DOCUMENTATION
) : CommandOptionHolder() {

    /**
     * Each wrapper is built on first access and then reused, so execute and getOptionWrappers
     * always refer to the same object.
     */
    private val helpOptionWrapper by lazy { HelpOptionWrapper() }
    private val jsonOptionWrapper by lazy { JsonOptionWrapper() }
    private val jsonDirOptionWrapper by lazy { JsonDirOptionWrapper() }
    private val yamlOptionWrapper by lazy { YamlOptionWrapper() }
    private val outputOptionWrapper by lazy { OutputOptionWrapper() }
    private val keepMarkdownOptionWrapper by lazy { KeepMarkdownOptionWrapper() }
    private val markdownOptionWrapper by lazy { MarkdownOnlyOptionWrapper() }
    private val webDependenciesOptionWrapper by lazy { WebDependenciesOptionWrapper() }
    private val webDependenciesDirOptionWrapper by lazy { WebDependenciesDirOptionWrapper() }
    private val jsBeautifyOptionWrapper by lazy { JsBeautifyOptionWrapper() }
    private val pandocOptionWrapper by lazy { PandocOptionWrapper() }
    private val pdfEngineOptionWrapper by lazy { PdfEngineOptionWrapper() }
    /**
     * Only used at the end of execute, where generateDoc is called on it directly instead of
     * through applyWrapper.
     */
    private val docOptionWrapper by lazy { DocOptionWrapper() }

    @Throws(IOException::class, InterruptedException::class)
    override fun execute(cl: CommandLine) {
        // Help is applied before every other wrapper, ahead of the input, output and tool options.
        applyWrapper(helpOptionWrapper, cl)

        applyWrapper(jsonOptionWrapper, cl)
        applyWrapper(jsonDirOptionWrapper, cl)
        applyWrapper(yamlOptionWrapper, cl)

        applyWrapper(webDependenciesOptionWrapper, cl)
        applyWrapper(webDependenciesDirOptionWrapper, cl)

        applyWrapper(outputOptionWrapper, cl)
        applyWrapper(keepMarkdownOptionWrapper, cl)
        applyWrapper(markdownOptionWrapper, cl)

        applyWrapper(jsBeautifyOptionWrapper, cl)
        applyWrapper(pandocOptionWrapper, cl)
        applyWrapper(pdfEngineOptionWrapper, cl)

        // Runs only after all twelve wrappers have been applied, and before the configs are set
        // and generation starts.
        prepareOutputDir()
        // Must come before generateDoc so the tool settings are in place when documents are
        // produced.
        configureConfigs(cl)
        // Passes this holder, so the doc wrapper has access to the same holder the wrappers above
        // were applied to.
        docOptionWrapper.generateDoc(this)
    }

    /**
     * Returns the twelve wrappers in the same order execute applies them; docOptionWrapper is not
     * included.
     */
    override fun getOptionWrappers(): List<OptionWrapper> =
        listOf(
            helpOptionWrapper,
            jsonOptionWrapper,
            jsonDirOptionWrapper,
            yamlOptionWrapper,
            webDependenciesOptionWrapper,
            webDependenciesDirOptionWrapper,
            outputOptionWrapper,
            keepMarkdownOptionWrapper,
            markdownOptionWrapper,
            jsBeautifyOptionWrapper,
            pandocOptionWrapper,
            pdfEngineOptionWrapper
        )

    /**
     * Both configs are dropped to default first, and each override is applied on top of that. A
     * tool value replaces its default only when its field is non-null; for example, if
     * mPandocCommandPath is null, PdfGenerator keeps its default pandoc setting.
     */
    private fun configureConfigs(cl: CommandLine) {
        MarkdownEngine.dropConfigToDefault()
        PdfGenerator.dropConfigToDefault()

        // Both JavaScript tool settings go into MarkdownEngine's config, while the pandoc and PDF
        // engine paths below go into PdfGenerator's config.
        mJsBeautify?.let {
            MarkdownEngine.config.jsBeautify = it
        }

        mUglifyJsPath?.let {
            MarkdownEngine.config.uglifyJs = it
        }

        mPdfEnginePath?.let {
            PdfGenerator.config.pdfEngine = it
        }

        mPandocCommandPath?.let {
            PdfGenerator.config.pandoc = it
        }
    }
}
