/*
 * Builds one Markdown document from a config and a dependency map. Blocks are made in a fixed
 * order, the markdown of each is read, and the texts are joined with a blank line between them.
 */
package com.mivario.mobile.support.md.generator

import com.mivario.mobile.support.md.JsBeautifier
import com.mivario.mobile.support.md.generator.blocks.DependenciesBlock
import com.mivario.mobile.support.md.generator.blocks.LoginScriptBlock
import com.mivario.mobile.support.md.generator.blocks.LoginSectionBlock
import com.mivario.mobile.support.md.generator.blocks.RemoteConfigBlock
import com.mivario.mobile.support.md.generator.blocks.SectionsBlock
import com.google.gson.JsonObject

class MarkdownEngine {

    /**
     * Documents the config block by block; the login script block exists only with a login object.
     */
    fun generate(config: JsonObject, dependencies: Map<String, String>): String {
        // Read from the shared config on every call, so a change to jsBeautify affects later
        // calls.
        val jsBeautifier = JsBeautifier(MarkdownEngine.config.jsBeautify)
        // login must be a JSON object or absent: getAsJsonObject fails with a cast error on any
        // other kind, and null drops the block from the list.
        val blocks = listOfNotNull(
            RemoteConfigBlock(config),
            LoginSectionBlock(config),
            config.getAsJsonObject("login")?.let { LoginScriptBlock(jsBeautifier, it) },
            SectionsBlock(jsBeautifier, config),
            DependenciesBlock(jsBeautifier, dependencies)
        )
        return blocks.joinToString("\n\n") { it.markdown }
    }

    class Config internal constructor() {
        var jsBeautify = "js-beautify"
        var uglifyJs = "uglifyjs"
    }

    companion object {
        /**
         * Shared by every instance, like PdfGenerator's config.
         */
        var config = Config()
            private set

        /**
         * Puts fresh defaults in place of any edited jsBeautify or uglifyJs value.
         */
        fun dropConfigToDefault() {
            config = Config()
        }
    }
}
