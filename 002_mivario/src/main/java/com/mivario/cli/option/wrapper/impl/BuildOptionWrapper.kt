/*
 * Writes each config source in the holder as pretty-printed JSON into the output location, but
 * only when the build option is present. The sources must already be in the holder, so the JSON
 * loading wrappers have to apply before this one.
 */
package com.mivario.cli.option.wrapper.impl

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.writeFile
import com.google.gson.GsonBuilder
import org.apache.commons.cli.CommandLine

class BuildOptionWrapper : OptionWrapper {
    override val optionInfo: OptionInfo = OptionInfo.BUILD

    override fun apply(
        holder: CommandOptionHolder,
        cl: CommandLine,
    ) {
        if (cl.hasOption(optionInfo.longOption).not()) return
        build(holder)
    }

    fun build(holder: CommandOptionHolder) {
        holder.configSources.forEach { s ->
            val sourcePath = holder.wrapWithOutput(filename = json(s.validName()))
            val sourceJson = GsonBuilder().setPrettyPrinting().create().toJson(s.jsonObject)
            sourcePath.writeFile(sourceJson)
        }
    }

    /**
     * An empty valid name gives config.json, and a name such as app gives config-app.json, so two
     * sources with the same valid name map to the same file.
     */
    private fun json(name: String) =
        if (name.isEmpty()) "config.json" else "config-${name}.json"
}
