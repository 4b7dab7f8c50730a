/*
 * Offers a script for injection only until its first result comes back. The handler returned by
 * getResultHandler sets executed before passing the output and runner on to the wrapped handler.
 * From then on, matches returns false for every url and phase. The secondary constructor wraps a
 * plain script string in StringScript.
 */
package app.injection

import com.mivario.mobile.framework.js.injections.JsInjectionKt.getEmptyResultHandler as defaultResultHandler

 class JsInjectionSingleShot(
    private val source: ScriptSource,
    private val handler: (String, ScriptCallback) -> Unit = defaultResultHandler()
) : Injection {
    /**
     * Set only by the result-handler lambda and never reset here, so one result retires the
     * injection for good.
     */
    var executed = false

    constructor(
        script: String,
        result: (String, ScriptCallback) -> Unit = defaultResultHandler()
    ) : this(
        StringScript(
            script
        ), result
    )

    override fun getScript(): String =
        source.script

    /**
     * Each call builds a new lambda. The flag is set before the handler runs, so even a handler
     * that throws leaves the injection executed.
     */
    override fun getResultHandler(): (String, ScriptCallback) -> Unit =
        { output, runner ->
            executed = true
            handler(output, runner)
        }

    override fun matches(
        url: String,
        phase: Injection.InjectionPhase
    ): Boolean {
        return !executed
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals this one.
        if (other?.javaClass != JsInjectionSingleShot::class.java) return false

        other as JsInjectionSingleShot

        if (source != other.source) return false
        if (handler != other.handler) return false
        // Because executed takes part in equality and hashing, an instance's hash changes once it
        // runs. If it is stored in a hash set or used as a map key, it can no longer be found
        // there afterwards.
        if (executed != other.executed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + handler.hashCode()
        result = 31 * result + executed.hashCode()
        return result
    }

    /**
     * Marks the injection executed and hands the result to its handler, like [getResultHandler].
     */
    class SingleShotResultHandler(private val injection: JsInjectionSingleShot) : (String, ScriptCallback) -> Unit {
        override fun invoke(output: String, runner: ScriptCallback) = injection.getResultHandler()(output, runner)
    }
}
