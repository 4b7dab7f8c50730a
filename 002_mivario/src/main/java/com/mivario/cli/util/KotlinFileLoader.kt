/*
 * Implements FileLoader by reading a whole file as UTF-8 text, line by line, into one string.
 */
package com.mivario.cli.util

import com.mivario.mobile.support.yaml.exported.FileLoader
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class KotlinFileLoader : FileLoader {
    override fun loadFrom(filepath: String): String {
        var result = ""
        var reader: BufferedReader? = null
        // An unreadable or missing file throws to the caller instead of reading as empty text.
        try {
            val file = File(filepath)
            reader = BufferedReader(InputStreamReader(FileInputStream(file), kotlin.text.Charsets.UTF_8))
            var line = reader.readLine()
            while (line != null) {
                // Every line gets '\n' appended, so CRLF endings become LF and a last line without
                // a newline gains one; an empty file returns "".
                result += line + '\n'
                line = reader.readLine()
            }
        } finally {
            // A failed close is only printed, so text already read is still returned.
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
