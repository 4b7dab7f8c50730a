/*
 * Uses the base one-shot form flow unchanged, but only while both the saved username and the saved
 * password are non-empty. With either one empty, matches returns false.
 */
package app.login

import api.AppConfig
import app.injection.JsInjectionSingleShot

/**
 * Logs in with the saved login and password: once the form is found, fills both and submits.
 */
class LoginInjection(
    finder: String,
    fill: JsInjectionSingleShot,
    private val appConfig: AppConfig
) : LoginFormInjection(finder, fill) {

    override fun isWanted(): Boolean =
        appConfig.getUsername().isNotEmpty() && appConfig.getPassword().isNotEmpty()
}
