/*
 * Lists each command-line option the CLI understands and turns any entry into an Apache Commons
 * CLI Option. Each constant sets the short and long flag, whether the option takes one value or a
 * list of values, the placeholder name shown in help, and the description. toOption reads these
 * fields and passes them to the library builder.
 */
package com.mivario.cli.option

import org.apache.commons.cli.Option

/**
 * The defaults describe a plain flag with no argument and no argument name; hasArgument means
 * exactly one value, and hasArguments means an open-ended list.
 */
enum class OptionInfo(
    val shortOption: String? = null,
    val longOption: String? = null,
    val hasArgument: Boolean = false,
    val hasArguments: Boolean = false,
    val argumentName: String? = null,
    val description: String? = "TODO"
) {

    HELP(
        shortOption = "h",
        longOption = "help",
        description = "Print help message for command."
    ),
    JSON(
        shortOption = "j",
        longOption = "json",
        hasArguments = true,
        argumentName = "...*.json",
        description = "Set one or more json config files as sources."
    ),
    JSON_DIR(
        shortOption = "J",
        longOption = "json-dir",
        hasArguments = true,
        argumentName = "directoryPath",
        description = "Set dir of json config files as sources."
    ),
    /**
     * The argument name shows that the first value is meant as the yaml file and the remaining
     * values as environments.
     */
    YAML(
        shortOption = "y",
        longOption = "yaml",
        hasArguments = true,
        argumentName = "*.yaml ...environments",
        description = "Set yaml build file and a bunch of environments as sources."
    ),
    WEB_DEPENDENCIES(
        shortOption = "w",
        longOption = "web-dependencies",
        hasArguments = true,
        argumentName = "...*(.css | .js)",
        description = "Set web dependencies sources such as CSS and JavaScript files."
    ),
    /**
     * Unlike WEB_DEPENDENCIES, this takes a single directory, so it sets hasArgument rather than
     * hasArguments.
     */
    WEB_DEPENDENCIES_DIR(
        shortOption = "W",
        longOption = "web-dependencies-dir",
        hasArgument = true,
        argumentName = "directoryPath",
        description = "Set dir of web dependencies sources such as CSS and JavaScript files."
    ),
    /**
     * A pure flag with no value; only its presence on the command line matters.
     */
    KEEP_MARKDOWN(
        shortOption = "k",
        longOption = "keep-markdown",
        description = "To keep markdown file with pdf during documentation generation."
    ),
    MARKDOWN_ONLY(
        shortOption = "m",
        longOption = "markdown-only",
        description = "To keep markdown file without pdf file generation."
    ),
    DOCUMENTATION(
        shortOption = "d",
        longOption = "documentation",
        description = "Calls the same process as 'doc' command."
    ),
    BUILD(
        shortOption = "b",
        longOption = "build",
        description = "Builds configuration files from yaml build file."
    ),
    PANDOC(
        shortOption = "p",
        longOption = "pandoc",
        hasArgument = true,
        argumentName = "path",
        description = "Set 'pandoc' command full path. Used for pdf generation process."
    ),
    PDF_ENGINE(
        shortOption = "e",
        longOption = "pdf-engine",
        hasArgument = true,
        argumentName = "path",
        description = "Set 'pdfEngine' full path for 'pandoc' command. Used for pdf generation process."
    ),
    JS_BEAUTIFY(
        shortOption = "u",
        longOption = "js-beautify",
        hasArgument = true,
        argumentName = "path",
        description = "Set 'js-beautify' command full path. Used for markdown generation process."
    ),
    OUTPUT(
        shortOption = "o",
        longOption = "output",
        hasArgument = true,
        argumentName = "directoryPath",
        description = "Set output dir for the whole generated files."
    ),
    BUILD_OUTPUT(
        shortOption = "B",
        longOption = "build-output",
        hasArgument = true,
        argumentName = "directoryPath",
        description = "Set output dir for 'build' generated files."
    ),
    DOCUMENTATION_OUTPUT(
        shortOption = "D",
        longOption = "doc-output",
        hasArgument = true,
        argumentName = "directoryPath",
        description = "Set output dir for 'doc' generated files."
    );

    /**
     * Builds a new Option on each call, so each caller gets its own instance.
     */
    fun toOption(): Option {
        return Option.builder(this.shortOption).apply {
            // Qualified with this@OptionInfo because the receiver inside apply is the Option
            // builder, which keeps the enum fields apart from builder members.
            longOpt(this@OptionInfo.longOption)
            hasArg(this@OptionInfo.hasArgument)
            argName(this@OptionInfo.argumentName)
            desc(this@OptionInfo.description)
            // hasArgs runs after hasArg, so its unlimited value count wins. For JSON,
            // hasArg(false) leaves the count unset, and hasArgs then lets '-j a.json b.json'
            // collect both files.
            if (hasArguments) {
                hasArgs()
            }
        }.build()
    }

}
