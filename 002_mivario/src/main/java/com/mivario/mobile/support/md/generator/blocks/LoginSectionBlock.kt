/*
 * Assembles the "Login management" part from the config's "login" object by placing the auth
 * selector, target URL and force-login blocks under one heading, in that order, separated by blank
 * lines.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getH1
import com.google.gson.JsonObject

class LoginSectionBlock(private val config: JsonObject) : MarkdownBlock() {

    override fun generate() {
        // Without a "login" object, none of the three sub-blocks is built.
        val login = config.getAsJsonObject("login") ?: return
        val authSelectorsGenerator = AuthSelectorsBlock(login)
        val targetLoginUrlGenerator = TargetLoginUrlBlock(login)
        val forceSectionGenerator = ForceLoginBlock(login)
        add(getH1("Login management of the App"))
        add("\n")
        add(authSelectorsGenerator.markdown)
        add("\n\n")
        add(targetLoginUrlGenerator.markdown)
        add("\n\n")
        add(forceSectionGenerator.markdown)
    }

}
