package app.login

import api.AppConfig
import app.injection.JsInjectionSingleShot
import biometrics.BiometricsManager
import preferences.Preferences

/**
 * The biometric login of the section with index [type]; it works as [BiometricsSessionInjection].
 */
class BiometricsLoginInjection(
    val type: Int,
    val preferences: Preferences,
    finder: String,
    nextUrl: String?,
    passwordFillInjection: JsInjectionSingleShot,
    loginButtonTapInjection: JsInjectionSingleShot?,
    appConfig: AppConfig,
    biometricsManager: BiometricsManager,
    canHavePasswordFill: Boolean
) : BiometricsSessionInjection(
    finder, nextUrl, passwordFillInjection, loginButtonTapInjection, appConfig, biometricsManager,
    canHavePasswordFill
)
