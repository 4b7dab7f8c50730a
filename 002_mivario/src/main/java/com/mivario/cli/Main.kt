/*
 * Entry point: the first argument picks a command via CommandFactory, the remaining arguments are
 * parsed by Apache Commons CLI against that command's options, and the command then runs on the
 * parsed result.
 */
package com.mivario.cli

import com.mivario.cli.command.CommandFactory
import com.mivario.cli.util.subListExt
import org.apache.commons.cli.CommandLineParser
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.ParseException
import java.io.IOException

const val consoleAppVersion: String = "1.1.0"

@Throws(IOException::class, InterruptedException::class, ParseException::class)
fun main(args: Array<String>) {
    // With no arguments at all the program returns without output.
    val commandTag = args.getOrNull(0) ?: return
    val command = CommandFactory.getCommand(commandTag)
    val parser: CommandLineParser = DefaultParser()
    val cl = parser.parse(command.options, args.toList().subListExt(1).toTypedArray())
    command.execute(cl)
}
