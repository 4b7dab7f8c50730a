/*
 * Installs the external tools the CLI depends on by writing a shell script into the current
 * working directory, running it through sh, and then deleting it.
 */
package com.mivario.cli.command.impl

import com.mivario.cli.command.CommandInfo
import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.wrapper.OptionWrapper
import com.mivario.cli.util.writeFile
import com.mivario.mobile.support.shell.executeShell
import org.apache.commons.cli.CommandLine
import java.io.File

class InstallCommand(
    override val commandInfo: CommandInfo = CommandInfo.INSTALL
) : CommandOptionHolder() {

    private val installationFilename = ".install.sh"

    override fun execute(cl: CommandLine) {
        // The script installs the Homebrew package manager first, then node, basictex and pandoc
        // through brew, and js-beautify globally through npm; the brew lines need the installer
        // line before them, and npm needs node.
        val fileContent = "/bin/bash -c \"\$(curl -fsSL https://raw.githubusercontent.com/Homebrew/install/HEAD/install.sh)\"\n" +
                "brew install node\n" +
                "brew install basictex\n" +
                "npm install js-beautify -g\n" +
                "brew install pandoc"
        writeFile(installationFilename, fileContent)
        executeShell("sh", installationFilename)
        File(installationFilename).delete()
    }

    override fun getOptionWrappers(): List<OptionWrapper> = listOf()

}
