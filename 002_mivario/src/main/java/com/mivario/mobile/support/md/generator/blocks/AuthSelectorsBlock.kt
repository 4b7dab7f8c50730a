/*
 * Turns the login section's "auth_selectors" array into a Markdown part listing, for each entry,
 * whichever of its form, login, password and submit selectors are present, followed by notes on
 * the features that depend on them. Nothing is emitted when the array is absent or empty.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getH2
import com.mivario.mobile.support.md.getString
import com.google.gson.JsonObject

class AuthSelectorsBlock(private val loginSection: JsonObject) : MarkdownBlock() {

    override fun generate() {
        val authSelectors = loginSection.getAsJsonArray("auth_selectors")
        // Returning here keeps the heading and the impact notes out when there is nothing to list.
        if (authSelectors == null || authSelectors.isEmpty) return
        add(getH2("Login form detection"))
        authSelectors.map { it.asJsonObject }.forEachIndexed { index, authSelector ->
            add("\tauth CSS selectors ${index+1}\n")
            val form = getString(authSelector, "form")
            val login = getString(authSelector, "login")
            val password = getString(authSelector, "password")
            val submit = getString(authSelector, "submit")
            addAuthSelector("form", form)
            addAuthSelector("login", login)
            addAuthSelector("password", password)
            addAuthSelector("submit", submit)
        }
        add("\n\n")
        add("*Impacted functionalities* :")
        add("\n\n")
        add(" - PersistentLogin : if we are not able to detect the form CSS selectors, the SDK will not stored the credentials. \n")
        add(" - FaceId/TouchId : If the credentials are not stored, the FaceId will not be presented \n")
    }

    /**
     * A selector missing from the entry produces no line at all, rather than a "tag:null" line.
     */
    private fun addAuthSelector(tag: String, selector: String?) {
        if (selector != null) {
            add("\t\t")
            add("$tag:$selector")
            add("\n")
        }
    }

}
