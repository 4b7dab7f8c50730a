/*
 * Pairs an option description with a commons-cli Option, built from it on each read, and a step
 * that applies the parsed command line to the shared holder.
 */
package com.mivario.cli.option.wrapper

import com.mivario.cli.command.CommandOptionHolder
import com.mivario.cli.option.OptionInfo
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.Option

interface OptionWrapper {
    val optionInfo: OptionInfo

    val option: Option
        get() = optionInfo.toOption()

    fun apply(holder: CommandOptionHolder, cl: CommandLine)
}
