/*
 * Build command: applies the help, JSON, JSON directory, YAML and output wrappers to the parsed
 * command line in that order, filling the inherited settings. It then creates the output directory
 * and passes itself to BuildOptionWrapper. getOptionWrappers returns the same wrappers except the
 * build one.
 */
package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.option.wrapper.impl.BuildOptionWrapper
import com.mivario.cli.option.wrapper.impl.HelpOptionWrapper
import com.mivario.cli.option.wrapper.impl.JsonDirOptionWrapper
import com.mivario.cli.option.wrapper.impl.JsonOptionWrapper
import com.mivario.cli.option.wrapper.impl.OutputOptionWrapper
import com.mivario.cli.option.wrapper.impl.YamlOptionWrapper
import org.apache.commons.cli.CommandLine
import java.io.IOException

class BuildCommand(
    override val commandInfo: CommandInfo = CommandInfo.BUILD
) : CommandOptionHolder() {
    /**
     * Each wrapper is created lazily, on first use by execute or getOptionWrappers.
     */
    private val helpOptionWrapper by lazy { HelpOptionWrapper() }
    private val jsonOptionWrapper by lazy { JsonOptionWrapper() }
    private val jsonDirOptionWrapper by lazy { JsonDirOptionWrapper() }
    private val yamlOptionWrapper by lazy { YamlOptionWrapper() }
    private val outputOptionWrapper by lazy { OutputOptionWrapper() }
    private val buildOptionWrapper by lazy { BuildOptionWrapper() }

    @Throws(IOException::class, InterruptedException::class)
    override fun execute(cl: CommandLine) {
        applyWrapper(helpOptionWrapper, cl)

        applyWrapper(jsonOptionWrapper, cl)
        applyWrapper(jsonDirOptionWrapper, cl)
        applyWrapper(yamlOptionWrapper, cl)
        applyWrapper(outputOptionWrapper, cl)

        // Runs after the output wrapper has set mOutputDir, and before build, so output under it
        // has an existing directory.
        prepareOutputDir()
        // buildOptionWrapper is not in getOptionWrappers and is used only here, through build
        // rather than applyWrapper.
        buildOptionWrapper.build(this)
    }

    override fun getOptionWrappers(): List<OptionWrapper> =
        listOf(
            helpOptionWrapper,
            jsonOptionWrapper,
            jsonDirOptionWrapper,
            yamlOptionWrapper,
            outputOptionWrapper
        )
}
