/*
 * Emits a force-login notice with the URL of the "force_login" section, and nothing at all when
 * the login section has no "force_login" object.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getH2
import com.mivario.mobile.support.md.getLink
import com.google.gson.JsonObject

class ForceLoginBlock(private val loginSection: JsonObject) : MarkdownBlock() {

    override fun generate() {
        val forceLogin = loginSection.getAsJsonObject("force_login") ?: return
        // A missing "section" or "url" falls back to an empty string, so the heading and link are
        // still written.
        val sectionUrl = forceLogin.getAsJsonObject("section")?.getAsJsonPrimitive("url")?.asString ?: ""
        add(getH2("ForceLogin enabled !"))
        add("\n\n")
        add("This url will be presented to force the user to be authenticated before accessing the full App content.\n\n")
        add(getLink(sectionUrl))
    }

}
