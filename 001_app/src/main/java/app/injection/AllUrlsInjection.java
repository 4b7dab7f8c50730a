/*
 * Pairs a script with a result handler and offers both for every URL, but only in the Continuous
 * phase; Start and End phases never match.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class AllUrlsInjection implements Injection {
    public final String script;
    public final Regex urlPattern;
    public final Function2<String, ScriptCallback, Unit> handler;

    public AllUrlsInjection(String script, Function2 handler) {
        // The pattern is always ".*"; the caller cannot supply one.
        Regex urlPattern = new Regex(".*");
        this.script = script;
        this.urlPattern = urlPattern;
        this.handler = handler;
    }

    @Override
    public String getScript() {
        return this.script;
    }

    @Override
    public Function2<String, ScriptCallback, Unit> getResultHandler() {
        return this.handler;
    }

    @Override
    public boolean matches(String url, InjectionPhase phase) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Kotlin's Regex.matches needs the whole URL to match, which ".*" does for any URL without
        // line breaks.
        return phase == InjectionPhase.Continuous && this.urlPattern.matches(url);
    }
}
