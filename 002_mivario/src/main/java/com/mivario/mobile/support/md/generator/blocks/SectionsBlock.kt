/*
 * Walks the config's "sections" array and writes one numbered Markdown part per section: its
 * initial url, then, from its "web_content" object, the selectors it hides, the CSS it applies and
 * its beautified scripts. Each sub-part returns early when its key is missing, so a section may
 * produce only its heading. The call order in generateSectionBlock and generateWebContentBlock
 * sets the order of the output.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.JsBeautifier
import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getBold
import com.mivario.mobile.support.md.getH1
import com.mivario.mobile.support.md.getH2
import com.mivario.mobile.support.md.getH3
import com.mivario.mobile.support.md.getJavascript
import com.mivario.mobile.support.md.getModifiedSharps
import com.mivario.mobile.support.md.getN
import com.mivario.mobile.support.md.getString
import com.google.gson.JsonObject

class SectionsBlock(private val jsBeautifier: JsBeautifier, private val config: JsonObject) : MarkdownBlock() {

    override fun generate() {
        // A missing "sections" array emits nothing, but an empty one still emits the top heading.
        val sections = config.getAsJsonArray("sections") ?: return
        add("\n\n")
        add(getN(getH1("App sections management")))
        // Numbering starts at 1, so the first array element becomes "Section 1".
        sections.map { it.asJsonObject }.forEachIndexed { index, section ->
            generateSectionBlock(index + 1, section)
        }
    }

    private fun generateSectionBlock(index: Int, section: JsonObject) {
        add(getH2("Section $index"))
        add("\n")
        generateUrlBlock(section)
        generateWebContentBlock(section)
    }

    private fun generateUrlBlock(section: JsonObject) {
        val url = getString(section, "url") ?: return
        add("Initial url: $url\n\n")
    }

    private fun generateWebContentBlock(section: JsonObject) {
        val webContent = section.getAsJsonObject("web_content") ?: return
        generateSelectorsToRemoveBlock(webContent)
        generateStylesBlock(webContent)
        generateScriptsBlock(webContent)
    }

    private fun generateSelectorsToRemoveBlock(webContent: JsonObject) {
        // Each element is read as an object whose own "selectors_to_remove" string holds the
        // selector; mapNotNull drops any object that lacks it.
        val selectorsToRemove = webContent.getAsJsonArray("selectors_to_remove") ?: return
        selectorsToRemove.map { it.asJsonObject }
            .mapNotNull { getString(it, "selectors_to_remove") }
            .forEach { selectorToRemove ->
                val selector = getModifiedSharps(selectorToRemove)
                add("$selector (changing visibility to `none`)\n\n")
            }
    }

    private fun generateStylesBlock(webContent: JsonObject) {
        // Unlike the selectors list, this part writes a heading, and the heading appears even if
        // the "css" array is empty.
        val styles = webContent.getAsJsonArray("css")?.map { it.asJsonObject } ?: return
        add(getH3(getBold("CSS dependencies/updates")))
        styles.forEach { style ->
            val selector = getString(style, "selector")?.let { getModifiedSharps(it) }
            // A missing selector or properties value is interpolated into the line as the text
            // "null".
            val properties = getString(style, "properties")
            add("$selector ($properties)\n\n")
        }
    }

    private fun generateScriptsBlock(webContent: JsonObject) {
        val scripts = webContent.getAsJsonArray("scripts")?.map { it.asJsonObject } ?: return
        add(getH3(getBold("Javascript script")))
        scripts.forEachIndexed { index, script ->
            val label = getString(script, "label")
            // A missing script is beautified as an empty string instead of being skipped, so the
            // entry is still listed with its label and execution.
            val jsScript = getString(script, "script") ?: ""
            val execution = getString(script, "execution")
            val modifiedScript = jsBeautifier.beautify(jsScript)
            add("\n")
            add(getN(getBold("Script ${index + 1}")))
            add("reason: $label\n")
            add("\nexecution: $execution\n")
            add(getJavascript(modifiedScript))
            add("\n\n")
        }
    }

}
