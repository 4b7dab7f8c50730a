/*
 * Formats a script by writing it to a temporary file, running the command on that path and
 * returning everything it printed.
 */
package com.mivario.mobile.support.md

import java.io.File

/**
 * Formats a script with the js-beautify command found at [command].
 */
class JsBeautifier(private val command: String) {

    fun beautify(script: String): String {
        val input = File.createTempFile("script", ".js")
        try {
            input.writeText(script)
            val process = ProcessBuilder(command, input.path).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            // Because stderr is merged in, the exception for a nonzero exit carries the tool's
            // messages.
            if (process.waitFor() != 0) throw IllegalStateException("$command failed: $output")
            return output
        } finally {
            input.delete()
        }
    }
}
