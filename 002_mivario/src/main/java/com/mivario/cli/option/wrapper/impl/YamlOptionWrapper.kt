/*
 * Loads configuration sources from a YAML file for the environments listed after it in the YAML
 * option, and appends them to the holder's config sources.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.SourceLoader
import com.mivario.cli.util.subListExt
import org.apache.commons.cli.CommandLine

class YamlOptionWrapper : OptionWrapper {

    override val optionInfo: OptionInfo
        get() = OptionInfo.YAML

    private val sourceLoader: SourceLoader by lazy { SourceLoader() }

    /**
     * Shows Java callers InterruptedException as a checked exception; Kotlin itself does not
     * enforce it.
     */
    @Throws(InterruptedException::class)
    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine
    ) {
        if (!cl.hasOption(optionInfo.longOption)) {
            return
        }
        // First value is the YAML file, the remaining values are environment names
        val args = cl.getOptionValues(optionInfo.longOption).toList()
        val yamlFilename = args[0]
        val environmentNames = args.subListExt(1)

        // addAll appends, so sources already in the holder stay ahead of these.
        holder.configSources.addAll(
            sourceLoader.loadYaml(yamlFilename, environmentNames)
        )
    }
}
