package app.login

import app.injection.JsInjectionSingleShot

/**
 * Puts the saved login into each page's login form.
 */
class UsernameFillInjection(finder: String, fill: JsInjectionSingleShot) :
    LoginFormInjection(finder, fill, perPage = true)
