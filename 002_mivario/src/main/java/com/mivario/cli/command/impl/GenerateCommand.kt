/*
 * Runs the generate command. It passes a parsed command line through a fixed set of option
 * wrappers, copies the collected tool settings into the shared MarkdownEngine and PdfGenerator
 * configs, and then applies the build and doc wrappers. The wrappers are lazy fields used by both
 * execute and getOptionWrappers, so both see the same instances. In execute, the input,
 * dependency, output and tool options run first. Then the output directory is prepared and the
 * engine configs are reset and refilled. Only after that do the build and doc steps run, each
 * following its own output wrapper and another directory preparation.
 */
package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.option.wrapper.impl.BuildOptionWrapper
import com.mivario.cli.option.wrapper.impl.BuildOutputOptionWrapper
import com.mivario.cli.option.wrapper.impl.DocOptionWrapper
import com.mivario.cli.option.wrapper.impl.DocOutputOptionWrapper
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
 * commandInfo defaults to CommandInfo.GENERATE but a caller may pass another value.
 */
class GenerateCommand(
    override val commandInfo: CommandInfo = CommandInfo.GENERATE
) : CommandOptionHolder() {

    /**
     * Each wrapper is created on first access, and that same instance is reused by execute and
     * getOptionWrappers afterwards.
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

    private val docOptionWrapper by lazy { DocOptionWrapper() }

    private val docOutputOptionWrapper by lazy { DocOutputOptionWrapper() }

    private val buildOptionWrapper by lazy { BuildOptionWrapper() }

    private val buildOutputOptionWrapper by lazy { BuildOutputOptionWrapper() }

    @Throws(IOException::class, InterruptedException::class)
    override fun execute(cl: CommandLine) {
        // Help is applied before any input, dependency or output option.
        applyWrapper(helpOptionWrapper, cl)
        // 加载输入文件
        applyWrapper(jsonOptionWrapper, cl)
        applyWrapper(jsonDirOptionWrapper, cl)
        applyWrapper(yamlOptionWrapper, cl)
        // 获取依赖
        applyWrapper(webDependenciesOptionWrapper, cl)
        applyWrapper(webDependenciesDirOptionWrapper, cl)
        // 输出相关
        applyWrapper(outputOptionWrapper, cl)
        applyWrapper(keepMarkdownOptionWrapper, cl)
        applyWrapper(markdownOptionWrapper, cl)
        // 生成 md 配置
        applyWrapper(jsBeautifyOptionWrapper, cl)
        // 生成 pdf 配置
        applyWrapper(pandocOptionWrapper, cl)
        applyWrapper(pdfEngineOptionWrapper, cl)

        // 所有选项解析完成后，准备输出目录
        prepareOutputDir()

        // 正式开始处理！
        configureConfigs(cl)
        // 处理 build 选项
        applyWrapper(buildOutputOptionWrapper, cl)
        // The directory is prepared again because buildOutputOptionWrapper was applied after the
        // first preparation. The build wrapper then runs against the state this call leaves.
        prepareOutputDir()
        applyWrapper(buildOptionWrapper, cl)

        // 处理 doc 选项
        applyWrapper(docOutputOptionWrapper, cl)
        // This repeats the build pattern for doc: its output wrapper has just been applied, so the
        // directory is prepared once more before docOptionWrapper runs.
        prepareOutputDir()
        applyWrapper(docOptionWrapper, cl)
    }

    /**
     * All sixteen wrappers are returned. This order differs from execute, which handles build
     * before doc, so it should not be read as the run order.
     */
    override fun getOptionWrappers(): List<OptionWrapper> = listOf(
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
        pdfEngineOptionWrapper,
        docOptionWrapper,
        docOutputOptionWrapper,
        buildOptionWrapper,
        buildOutputOptionWrapper
    )


    /**
     * Both engine configs go back to their defaults, and then only the settings whose m-prefixed
     * value is non-null are overridden. This keeps a value from an earlier run from carrying into
     * this one. For example, if mPdfEnginePath is null and mPandocCommandPath is set, pdfEngine
     * keeps its default and pandoc takes the given path.
     */
    private fun configureConfigs(cl: CommandLine) {
        // 每次都重置一次
        MarkdownEngine.dropConfigToDefault()
        PdfGenerator.dropConfigToDefault()

        // 配置 jsBeautify
        mJsBeautify?.let {
            MarkdownEngine.config.jsBeautify = it
        }

        // 配置 uglifyJs
        mUglifyJsPath?.let {
            MarkdownEngine.config.uglifyJs = it
        }

        // 配置 pdfEngine
        mPdfEnginePath?.let {
            PdfGenerator.config.pdfEngine = it
        }

        // 配置 pandoc 命令
        mPandocCommandPath?.let {
            PdfGenerator.config.pandoc = it
        }
    }
}
