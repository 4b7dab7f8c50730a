/*
 * Writes text to the file at a given path.
 */
package com.mivario.cli.util

import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun writeFile(filename: String, content: String) {
    val file = File(filename)
    file.writeText(content)
}

/**
 * Without a distinct JVM name, both functions would compile to the same JVM signature and clash.
 */
@JvmName("writeFileTo")
@Throws(IOException::class)
fun String.writeFile(content: String) = writeFile(this, content)
