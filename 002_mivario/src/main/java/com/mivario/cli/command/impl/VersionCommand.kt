package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class VersionCommand(
    override val commandInfo: CommandInfo = CommandInfo.VERSION
) : CommandOptionHolder() {
    override fun execute(cl: CommandLine) {
        // The version is a literal here, so changing it means editing this line.
        println("Version v1.1.0")
    }

    override fun getOptionWrappers(): List<OptionWrapper> = listOf()

}
