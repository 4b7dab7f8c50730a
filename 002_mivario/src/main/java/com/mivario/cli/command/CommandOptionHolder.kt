/*
 * Base class for commands that holds the settings option wrappers fill in: config sources,
 * dependencies, output directory, flags and tool paths. A command applies its wrappers to the
 * parsed command line, then uses the output helpers to place files.
 */
package com.mivario.cli.command

import com.mivario.cli.data.ConfigSource
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths

abstract class CommandOptionHolder : Command() {
    abstract val commandInfo: CommandInfo

    val configSources: MutableList<ConfigSource> = mutableListOf()
    val dependencies: MutableMap<String, String> = mutableMapOf()

    var mOutputDir: String? = null
    var mKeepMarkdownFlag: Boolean = false
    var mMarkdownOnlyFlag: Boolean = false

    var mPandocCommandPath: String? = null
    var mPdfEnginePath: String? = null
    var mUglifyJsPath: String? = null
    var mJsBeautify: String? = null

    @Throws(IOException::class, InterruptedException::class)
    fun applyWrapper(
        wrapper: OptionWrapper,
        cl: CommandLine
    ) {
        wrapper.apply(this, cl)
    }

    /**
     * A null or blank output dir counts as unset, so paths stay relative to the working directory.
     */
    fun isOutputValid(): Boolean = !mOutputDir.isNullOrBlank()

    fun wrapWithOutput(filename: String): String {
        // With output "out", "a.yaml" becomes "out/a.yaml". With no output set, "a.yaml" is
        // returned unchanged.
        return if (isOutputValid()) "${getOutputDir()}/$filename" else filename
    }

    fun getOutputDir(): String = mOutputDir ?: ""

    @Throws(IOException::class)
    fun prepareOutputDir() {
        if (isOutputValid()) {
            // createDirectories also creates missing parents and does nothing if the directory
            // already exists.
            Files.createDirectories(Paths.get(getOutputDir()))
        }
    }
}
