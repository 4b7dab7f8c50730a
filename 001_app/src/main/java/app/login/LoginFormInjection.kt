/*
 * Subclasses decide when the injection applies (isWanted) and what happens once the form is found
 * (onFormFound, which by default runs shot). The shot's executed flag is the shared state: matches
 * reads it, the result handler sets it, and a perPage instance clears it at each Start phase.
 */
package app.login

import app.injection.Injection
import app.injection.JsInjectionSingleShot
import app.injection.ScriptCallback

/**
 * Runs a login form finder script on each continuous pass until its single-shot injection has
 * run. When the page reports the form ("true"), the single-shot injection runs once in the same
 * web view. With [perPage], each page start arms it again.
 */
abstract class LoginFormInjection(
    private val finder: String,
    protected val shot: JsInjectionSingleShot,
    private val perPage: Boolean = false
) : Injection {

    override fun getScript(): String = finder

    override fun matches(url: String, phase: Injection.InjectionPhase): Boolean {
        // For example, with perPage set, a Start pass clears executed, so the next Continuous pass
        // returns true again and the form is looked for on each new page.
        if (perPage && phase == Injection.InjectionPhase.Start) {
            shot.executed = false
        }
        return phase == Injection.InjectionPhase.Continuous && !shot.executed && isWanted()
    }

    override fun getResultHandler(): (String, ScriptCallback) -> Unit = { result, callback ->
        if (result == "true" && !shot.executed) {
            // Marked at once, so the next pass does not run it again while its result is pending.
            shot.executed = true
            onFormFound(callback)
        }
    }

    protected open fun isWanted(): Boolean = true

    protected open fun onFormFound(callback: ScriptCallback) {
        callback.handleResult(shot)
    }
}
