/*
 * Documents the script found under "logged_in_state_check" with a fixed explanation of the four
 * login states, the script beautified and wrapped as JavaScript, and the features it affects.
 * Nothing is emitted if the object or its "script" string is absent.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.JsBeautifier
import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getBold
import com.mivario.mobile.support.md.getH2
import com.mivario.mobile.support.md.getJavascript
import com.mivario.mobile.support.md.getString
import com.google.gson.JsonObject

class LoginScriptBlock(private val jsBeautifier: JsBeautifier, private val loginSection: JsonObject) : MarkdownBlock() {

    override fun generate() {
        // The safe call and the elvis operator together end generate early both when the
        // "logged_in_state_check" object is missing and when it has no "script".
        val loginScript = loginSection.getAsJsonObject("logged_in_state_check")?.let{ getString(it,"script")} ?: return
        // Only the script is reformatted; the list of states below is fixed text and does not
        // depend on what the script contains.
        val formattedLoginScript = jsBeautifier.beautify(loginScript)
        add(getH2("Login states detection"))
        add("This script is use to determine if a user is authenticated and detect the 4 possible states:\n\n")
        add(" - `unknown` : we are able to determines the status.\n")
        add(" - `loginError` : the login is in error.\n")
        add(" - `isNotLoggedIn` : the user is detected as not authenticated.\n")
        add(" - `isLoggedIn` : the user is authenticated.\n\n")
        add("\n\n")
        add(getBold("The script"))
        add("\n\n")
        add(getJavascript(formattedLoginScript))
        add("*Impacted functionalities* : \n\n")
        add(" - AppLaunch : if the script is not correctly evaluating the user status, this can lead to a infinite screen.\n")
        add(" - PersistentLogin : the 1st `isLoggedIn` is supposed to store the valid credentials, if it's not well implemented, we can miss the `isLoggedIn` for an authenticated user\n")
        add(" - Login/logout : the script will evaluation the authentication status will navigating.\n")
    }

}
