/*
 * Builds a ScriptInjection for the Start phase. The undefined check keeps a second run from
 * replacing an existing namespace and its entries.
 */
package app.scripts

import app.injection.Injection
import app.injection.ScriptInjection

/**
 * The script that every tab gets before its own ones: it makes the app's page namespace,
 * window.FABuildCustom, that the tabs' scripts add to.
 */
object GlobalInjections {
    @JvmStatic
    fun create(): Injection = ScriptInjection(
        "if (window.FABuildCustom == undefined) { window.FABuildCustom = {}; }",
        Injection.InjectionPhase.Start
    )
}
