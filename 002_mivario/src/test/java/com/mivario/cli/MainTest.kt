/*
 * End-to-end tests of the CLI's help, version and build commands in a child JVM. build is checked
 * on a plain JSON config and on the sample YAML build, with its merged environments, placeholders
 * and CSS.
 */
package com.mivario.cli

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class MainTest {
    private val cli = CliRunner()

    /**
     * Parses a file of the sample copy; JsonObject equality compares contents, not text layout.
     */
    private fun json(name: String): JsonObject = JsonParser.parseString(cli.file(name).readText()).asJsonObject

    @Test
    fun helpListsTheCommandsAndUnknownTagsFallBackToIt() {
        val help = cli.run("help")
        // Each command is listed as a tab, its name and " - ".
        listOf("help", "doc", "generate", "build", "version", "install").forEach { assertTrue(help.contains("\t$it - ")) }
        // An unknown command prints a not-found line followed by the same text as help, and no
        // arguments print nothing.
        assertEquals("Command 'nosuch' not found.\n$help", cli.run("nosuch"))
        assertEquals("", cli.run())
    }

    @Test
    fun commandHelpPrintsItsOptions() {
        val help = cli.run("build", "--help")
        listOf("--json", "--json-dir", "--yaml", "--output", "--help").forEach { assertTrue(help, help.contains(it)) }
        // Options of other commands, such as --pandoc, must not appear.
        assertFalse(help.contains("--pandoc"))
    }

    @Test
    fun versionPrintsTheVersion() {
        assertEquals("Version v1.1.0\n", cli.run("version"))
    }

    @Test
    fun buildRewritesJsonConfigsUnderTheirNames() {
        cli.run("build", "-j", "config-demo.json", "-o", "out")
        assertEquals(json("config-demo.json"), json("out/config-demo.json"))
    }

    @Test
    fun buildMergesYamlEnvironments() {
        cli.run("build", "-y", "build.yaml", "-o", "out")
        // fr and es are each merged with base but never with each other, which matches the merged
        // names base-fr and base-es in the error test below.
        assertFalse(cli.file("out/config-base-fr-es.json").exists())
        val config = json("out/config-base-es.json")
        assertEquals("https://shop.example/config.json", config["conf_file_url"].asString)
        val scripts = config.getAsJsonArray("sections")[0].asJsonObject["web_content"].asJsonObject.getAsJsonArray("scripts")
        // The config's own script stays first, followed by the style script labelled with its CSS
        // file, the section class script and this section's source script.
        assertEquals(listOf("hello", "files: [web/app.css]", "add section index css class", "path = 'web/login.js'"),
            scripts.map { it.asJsonObject["label"].asString })
        assertTrue(scripts[1].asJsonObject["script"].asString.contains("body { color: red; }"))
        val login = config.getAsJsonObject("login").getAsJsonObject("force_login").getAsJsonObject("section")
        // The forced login section gets its own injected scripts too, three in all in this sample.
        assertEquals(3, login.getAsJsonObject("web_content").getAsJsonArray("scripts").size())
        // In this sample, both environments build the same JSON.
        assertEquals(json("out/config-base-es.json"), json("out/config-base-fr.json"))
    }

    @Test
    fun buildKeepsQuotesInPlaceholderValues() {
        cli.file("placeholders.yaml").appendText("title: 'Le \"Shop\"'\n")
        // Gives the second section a title taken from the new placeholder, whose value contains
        // double quotes.
        cli.file("sources.yaml").run { writeText(readText().replace("- url: \"https://@{host}/cart\"", "- {url: \"https://@{host}/cart\", title: \"@{title}\"}")) }
        cli.run("build", "-y", "build.yaml", "base-fr", "-o", "out")
        assertEquals("Le \"Shop\"", json("out/config-base-fr.json").getAsJsonArray("sections")[1].asJsonObject["title"].asString)
    }

    @Test
    fun buildKeepsBackslashesOfTheCssInItsScript() {
        cli.file("web/app.css").writeText(".icon:before { content: \"\\f101\"; }\n")
        cli.run("build", "-y", "build.yaml", "base-fr", "-o", "out")
        val script = json("out/config-base-fr.json").getAsJsonArray("sections")[0].asJsonObject["web_content"].asJsonObject
            .getAsJsonArray("scripts")[1].asJsonObject["script"].asString
        // The CSS backslash appears doubled inside the template literal, which JavaScript reads
        // back as the single backslash of \f101.
        assertTrue(script, script.contains("`.icon:before { content: \"\\\\f101\"; }"))
    }

    @Test
    fun buildRefusesAnUnknownEnvironment() {
        val output = cli.run("build", "-y", "build.yaml", "base-it", "-o", "out")
        assertTrue(output, output.contains("Environment base-it not found. Merged environment names are: [base-fr, base-es]."))
        // A refused environment writes no file.
        assertFalse(File(cli.dir, "out/config-base-it.json").exists())
    }
}
