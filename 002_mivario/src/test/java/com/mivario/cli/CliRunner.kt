/*
 * Each instance copies the sample resources into a fresh temporary directory. run starts the CLI
 * main class there in a child JVM with the test's classpath and returns stdout and stderr
 * together.
 */
package com.mivario.cli

import java.io.File
import java.nio.file.Files

/**
 * Runs the tool's main in a new JVM, as its users start it, in a copy of the sample folder.
 */
class CliRunner {
    val dir: File = Files.createTempDirectory("mivario").toFile().also {
        File(javaClass.getResource("/sample")!!.toURI()).copyRecursively(it)
    }

    fun run(vararg args: String, path: String? = null): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val builder = ProcessBuilder(listOf(java, "-cp", System.getProperty("java.class.path"), "com.mivario.cli.MainKt") + args)
            .directory(dir).redirectErrorStream(true)
        // Lets a test put fake tools first on PATH; without it, the child keeps the test's
        // environment.
        if (path != null) builder.environment()["PATH"] = path
        val process = builder.start()
        val output = process.inputStream.bufferedReader().readText()
        process.waitFor()
        return output
    }

    fun file(name: String) = File(dir, name)
}
