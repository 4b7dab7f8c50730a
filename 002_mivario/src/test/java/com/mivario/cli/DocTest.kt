/*
 * End-to-end tests of the doc, generate and install commands, run in a child JVM over a copy of
 * the sample folder. They check the files written and the printed output, not exit codes.
 */
package com.mivario.cli

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class DocTest {
    private val cli = CliRunner()

    @Test
    fun docWritesThePdfAndKeepsTheMarkdownOfEachBlock() {
        cli.run("doc", "-j", "config-demo.json", "-w", "web/login.js", "web/app.css", "-o", "docs", "-k", "-e", "weasyprint")
        // A PDF file starts with %PDF, so the first four characters show that a real PDF was
        // written.
        assertEquals("%PDF", cli.file("docs/config-demo.pdf").readText().take(4))
        val md = cli.file("docs/config-demo.md").readText()
        // Every string must appear in the kept Markdown; \#cookies is a '#' escaped as
        // getModifiedSharps writes it.
        listOf(
            "# Remote configuration", "**CAN'T** be updated remotely", "# Login management of the App",
            "## Authenticated url", "## Login states detection", "    return 'isLoggedIn'", "# App sections management",
            "\\#cookies (changing visibility to `none`)", "reason: hello", "# Extended configuration files",
            "## web/login.js", "```css\nbody { color: red; }\n```"
        ).forEach { assertTrue(it, md.contains(it)) }
    }

    @Test
    fun docWithMarkdownOnlyWritesNoPdf() {
        cli.run("doc", "-j", "config-demo.json", "-o", "docs", "-m")
        assertTrue(cli.file("docs/config-demo.md").exists())
        assertFalse(cli.file("docs/config-demo.pdf").exists())
    }

    /**
     * Writes a fake pandoc shell script into the sample directory and returns its path for -p.
     */
    private fun converter(script: String) =
        cli.file("pandoc").apply { writeText("#!/bin/sh\n$script\n"); setExecutable(true) }.path

    @Test(timeout = 60_000)
    fun docPrintsAllOfTheConvertersWarnings() {
        // The fake prints 20000 lines to stderr, then writes to the file named by its third
        // argument. The timeout fails the test if the tool stalls on that much output, and the
        // output must include the last line.
        val output = cli.run("doc", "-j", "config-demo.json", "-o", "docs", "-p", converter("seq 20000 >&2\necho pdf > \"\$3\""))
        assertTrue(output.contains("\n20000\n"))
        assertTrue(cli.file("docs/config-demo.pdf").exists())
    }

    @Test
    fun docKeepsTheMarkdownWhenTheConverterFails() {
        // The fake converter exits with 3, and the Markdown must still be on disk.
        cli.run("doc", "-j", "config-demo.json", "-o", "docs", "-p", converter("exit 3"))
        assertTrue(cli.file("docs/config-demo.md").exists())
    }

    @Test
    fun generateBuildsAndDocumentsIntoTheirOutputs() {
        cli.run("generate", "-y", "build.yaml", "base-fr", "-b", "-d", "-B", "built", "-D", "docs", "-e", "weasyprint")
        assertTrue(cli.file("built/config-base-fr.json").exists())
        assertTrue(cli.file("docs/config-base-fr.pdf").exists())
        // Unlike the first test, this call has no -k, and no Markdown is left behind.
        assertFalse(cli.file("docs/config-base-fr.md").exists())
    }

    @Test
    fun installRunsItsScriptAndDeletesIt() {
        // The script's tools are replaced by ones that only log their arguments.
        val bin = File(cli.dir, "bin").also { it.mkdir() }
        listOf("curl", "brew", "npm").forEach {
            // Each fake appends its name and arguments to calls.log, so the log records the tool
            // calls in order.
            File(bin, it).apply { writeText("#!/bin/sh\necho $it \"\$@\" >> ${cli.dir}/calls.log\n"); setExecutable(true) }
        }
        // The fake bin comes first on PATH, while /usr/bin and /bin still supply sh and the usual
        // commands.
        cli.run("install", path = "${bin.path}:/usr/bin:/bin")
        assertEquals(
            listOf("curl -fsSL https://raw.githubusercontent.com/Homebrew/install/HEAD/install.sh", "brew install node",
                "brew install basictex", "npm install js-beautify -g", "brew install pandoc"),
            cli.file("calls.log").readLines()
        )
        assertFalse(cli.file(".install.sh").exists())
    }
}
