/*
 * Prints the application version from consoleAppVersion, prefixed with a 'v'; the command takes no
 * options.
 */
package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.consoleAppVersion
import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine

class VersionCommand(
    override val commandInfo: CommandInfo = CommandInfo.VERSION
) : CommandOptionHolder() {
    override fun execute(cl: CommandLine) {
        println("Version v$consoleAppVersion")
    }

    /**
     * An empty list means this command adds no options of its own.
     */
    override fun getOptionWrappers(): List<OptionWrapper> = listOf()

}
