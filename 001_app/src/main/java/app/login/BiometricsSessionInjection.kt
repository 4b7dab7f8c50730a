/*
 * Adds a second phase to the base form flow. After biometric success sets unlocked, getScript
 * switches to nextUrl, and matches keeps running it on Continuous passes until the tap injection
 * has executed. The result handler then fires the tap injection once, on the first "true". Without
 * nextUrl or the tap injection, the base behaviour continues. isWanted makes the whole flow depend
 * on a password fill being allowed and on non-empty stored credentials.
 */
package app.login

import api.AppConfig
import app.injection.Injection
import app.injection.JsInjectionSingleShot
import app.injection.ScriptCallback
import biometrics.BiometricsCallback
import biometrics.BiometricsManager

/**
 * Once the login form is found, asks for the biometric check; when it succeeds, fills the saved
 * login and submits it, then, with a second stage, does the same on the second stage's form
 * ([nextUrl] is its finder script). The check is asked once; failure leaves the form to the user.
 */
open class BiometricsSessionInjection(
    finder: String,
    private val nextUrl: String?,
    passwordFillInjection: JsInjectionSingleShot,
    private val loginButtonTapInjection: JsInjectionSingleShot?,
    private val appConfig: AppConfig,
    private val biometricsManager: BiometricsManager,
    private val canHavePasswordFill: Boolean
) : LoginFormInjection(finder, passwordFillInjection) {

    /**
     * This is written from the biometric callback and read on every pass. Nothing here resets it,
     * so once set the instance stays in the second phase.
     */
    private var unlocked = false

    override fun getScript(): String =
        if (unlocked && nextUrl != null) nextUrl else super.getScript()

    override fun matches(url: String, phase: Injection.InjectionPhase): Boolean {
        val secondStage = loginButtonTapInjection
        return if (unlocked && nextUrl != null && secondStage != null)
            phase == Injection.InjectionPhase.Continuous && !secondStage.executed
        else
            super.matches(url, phase)
    }

    override fun getResultHandler(): (String, ScriptCallback) -> Unit {
        val secondStage = loginButtonTapInjection
        return if (unlocked && secondStage != null) { result, callback ->
            if (result == "true" && !secondStage.executed) {
                secondStage.executed = true
                callback.handleResult(secondStage)
            }
        } else super.getResultHandler()
    }

    override fun isWanted(): Boolean =
        canHavePasswordFill && appConfig.getUsername().isNotEmpty() && appConfig.getPassword().isNotEmpty()

    override fun onFormFound(callback: ScriptCallback) {
        // A callback is added only after the base handler has marked shot as executed. Because
        // perPage is false here, the flag is never cleared, so a given instance asks for the check
        // once.
        biometricsManager.addCallback(object : BiometricsCallback {
            override fun onSuccess() {
                unlocked = true
                callback.handleResult(shot)
            }

            override fun onFailure() {
            }

            override fun onError(errString: CharSequence) {
            }
        })
        biometricsManager.start()
    }
}
