/*
 * Prints a help listing built from every CommandInfo constant, then a hint to ask individual
 * commands for their own help; it declares no options.
 */
package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class HelpCommand(
    override val commandInfo: CommandInfo = CommandInfo.HELP
) : CommandOptionHolder() {

    override fun execute(cl: CommandLine) {
        println("---HELP---")
        // Iterates CommandInfo.values() in declaration order and prints one line per constant.
        CommandInfo.values().map { it.asHelpMessageLine() }.forEach { println(it) }
        println("")
        println("Use '<command> --help' to see target help message.")
    }

    override fun getOptionWrappers(): List<OptionWrapper> = listOf()

}
