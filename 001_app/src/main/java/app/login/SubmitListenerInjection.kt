package app.login

import app.injection.JsInjectionSingleShot

/**
 * Adds the submit listener that saves the typed login and password to each page's login form.
 */
class SubmitListenerInjection(finder: String, listener: JsInjectionSingleShot) :
    LoginFormInjection(finder, listener, perPage = true)
