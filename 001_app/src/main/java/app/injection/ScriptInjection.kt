/*
 * Pairs a script with the injection phase and URL pattern it applies to, plus a handler for its
 * result. Injections with the same script, phase, pattern text and handler count as equal.
 */
package app.injection

import com.mivario.mobile.framework.js.injections.JsInjectionKt.getEmptyResultHandler as defaultResultHandler

class ScriptInjection @JvmOverloads constructor(
    script: String,
    val type: Injection.InjectionPhase,
    val urlPattern: Regex = Regex(".*"),
    private val handler: (String, ScriptCallback) -> Unit = defaultResultHandler(),
) : Injection {
    private val source = StringScript(script)

    override fun getScript(): String =
        source.script

    override fun getResultHandler(): (String, ScriptCallback) -> Unit = handler

    /**
     * Both checks must pass: the phase must equal type, and Regex.matches needs the whole URL to
     * match. The default ".*" therefore accepts any URL in that phase.
     */
    override fun matches(url: String, phase: Injection.InjectionPhase): Boolean = phase == type && urlPattern.matches(url)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScriptInjection

        if (source != other.source) return false
        if (type != other.type) return false
        // Regex has no content equality, so the pattern strings are compared instead.
        if (urlPattern.pattern != other.urlPattern.pattern) return false
        if (resultHandler != other.resultHandler) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + urlPattern.pattern.hashCode()
        result = 31 * result + resultHandler.hashCode()
        return result
    }
}
