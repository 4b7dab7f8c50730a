/*
 * Writes the authenticated-URL part from the login section's "target_logged_in_url", followed by
 * the feature it affects.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getH2
import com.mivario.mobile.support.md.getLink
import com.mivario.mobile.support.md.getString
import com.google.gson.JsonObject

class TargetLoginUrlBlock(private val loginSection: JsonObject) : MarkdownBlock() {

    override fun generate() {
        // Unlike the selector and force-login blocks, this block never returns early. A missing
        // key becomes an empty link, and the heading and notes are always written.
        val targetLoggedInUrl = getString(loginSection, "target_logged_in_url") ?: ""
        add(getH2("Authenticated url"))
        add("This url will be used to know if the user is loggedIn. If not, this url must redirect to a login page:\n\n")
        add(getLink(targetLoggedInUrl))
        add("\n\n*Impacted functionalities* :\n\n")
        add(" - PersistentLogin : If the content presented at this url is not correct, the persistentLogin can be broken. The correct content is enough data to detect if the user is authenticated and if it's not, this url MUST provide the log-in form.\n")
    }

}
