/*
 * Maps a command tag to a new command object. An unknown tag prints a notice and falls back to the
 * help command, so lookup never fails.
 */
package com.mivario.cli.command

import com.mivario.cli.command.impl.BuildCommand
import com.mivario.cli.command.impl.DocumentationCommand
import com.mivario.cli.command.impl.GenerateCommand
import com.mivario.cli.command.impl.HelpCommand
import com.mivario.cli.command.impl.InstallCommand
import com.mivario.cli.command.impl.VersionCommand

object CommandFactory {
    /**
     * Linear search by exact, case-sensitive tag. For example, "Build" matches no entry, so it
     * prints the notice and yields HELP.
     */
    private fun getInfo(arg: String): CommandInfo {
        var info: CommandInfo? = null
        for (item in CommandInfo.values()) {
            if (item.tag == arg) {
                info = item
                break
            }
        }
        if (info == null) {
            println("Command '$arg' not found.")
            info = CommandInfo.HELP
        }
        return info
    }

    fun getCommand(arg: String): CommandOptionHolder {
        // The when is exhaustive over CommandInfo, so adding an enum entry without a branch here
        // stops compilation. Each call returns a new instance.
        return when (getInfo(arg)) {
            CommandInfo.HELP -> HelpCommand()
            CommandInfo.DOCUMENTATION -> DocumentationCommand()
            CommandInfo.GENERATE -> GenerateCommand()
            CommandInfo.BUILD -> BuildCommand()
            CommandInfo.VERSION -> VersionCommand()
            CommandInfo.INSTALL -> InstallCommand()
        }
    }
}
