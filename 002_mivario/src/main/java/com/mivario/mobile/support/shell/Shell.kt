package com.mivario.mobile.support.shell

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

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

    try {
        val process = Runtime.getRuntime().exec(commands.toTypedArray())
        // Stdout is read to the end before stderr is read, and the exit code is never checked.
        process.inputStream.printStream()
        process.errorStream.printStream()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
