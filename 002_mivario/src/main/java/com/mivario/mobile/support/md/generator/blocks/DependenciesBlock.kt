/*
 * Renders a map of file names to contents as Markdown code sections under one heading, choosing
 * the formatter from the file extension. JavaScript is beautified before it is wrapped, while CSS
 * and JSON are wrapped unchanged.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.JsBeautifier
import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getCss
import com.mivario.mobile.support.md.getH2
import com.mivario.mobile.support.md.getH1
import com.mivario.mobile.support.md.getJavascript
import com.mivario.mobile.support.md.getJson

class DependenciesBlock(
    private val jsBeautifier: JsBeautifier,
    private val filenameContentMap: Map<String, String>
) : MarkdownBlock() {

    override fun generate() {
        // An empty map emits nothing, not even the top heading.
        if (filenameContentMap.isEmpty()) return
        add(getH1("Extended configuration files"))
        add("\n")
        for (entry: Map.Entry<String, String> in filenameContentMap) {
            val file = entry.key
            val content = entry.value
            val modifiedContent = when {
                file.endsWith(".js") -> getJavascript(jsBeautifier.beautify(content))
                file.endsWith(".css") -> getCss(content)
                file.endsWith(".json") -> getJson(content)
                else -> null
            }
            // A file with any other extension, such as "notes.txt", gets null here and is left out
            // entirely, including its heading.
            if (modifiedContent != null) {
                add(getH2(file))
                add("\n")
                add(modifiedContent)
                add("\n\n")
            }
        }
    }

}
