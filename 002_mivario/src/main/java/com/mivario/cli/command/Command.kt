/*
 * Base for the tool's commands: subclasses supply option wrappers and execute, and each read of
 * options builds a new Options from every wrapper's option, in list order.
 */
package com.mivario.cli.command

import com.mivario.cli.option.wrapper.OptionWrapper
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.Options

/**
 * A command of the tool: its options come from its option wrappers, and [execute] runs it on the
 * parsed command line.
 */
abstract class Command {
    abstract fun execute(cl: CommandLine)

    abstract fun getOptionWrappers(): List<OptionWrapper>

    val options: Options
        get() = Options().also { options -> getOptionWrappers().forEach { options.addOption(it.option) } }
}
