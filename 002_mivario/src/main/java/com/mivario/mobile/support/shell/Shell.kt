package com.mivario.mobile.support.shell

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.concurrent.thread

fun executeShell(vararg command: String) {
    // An empty vararg runs nothing, since Runtime.exec rejects an empty command array.
    if (command.isNotEmpty()) executeShell(command.toList())
}

fun executeShell(commands: List<String>) {
    // Prints every line of the stream to standard output
    fun InputStream.printStream() {
        BufferedReader(InputStreamReader(this)).forEachLine {
            println(it)
        }
    }

    val process = Runtime.getRuntime().exec(commands.toTypedArray())
    // Stdout is printed on its own thread while stderr is read here, so neither pipe fills up
    // and blocks the command; a command that fails or cannot start throws to the caller.
    val output = thread { process.inputStream.printStream() }
    process.errorStream.printStream()
    output.join()
    if (process.waitFor() != 0) throw IOException("${commands.first()} exited with ${process.exitValue()}")
}
