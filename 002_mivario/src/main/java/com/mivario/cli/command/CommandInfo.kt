/*
 * Pairs each command's lookup tag with a one-line description for help text.
 */
package com.mivario.cli.command

enum class CommandInfo(
    val tag: String,
    val description: String = "TODO",
) {
    HELP("help", "help message"),
    DOCUMENTATION("doc", "generate doc"),
    GENERATE("generate", "build & generate"),
    BUILD("build", "build yaml"),
    VERSION("version", "print version"),
    INSTALL("install", "create install sh file"),
    ;

    /**
     * DOCUMENTATION yields a tab followed by "doc - generate doc".
     */
    fun asHelpMessageLine(): String = "\t$tag - $description"
}
