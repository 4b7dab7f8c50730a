/*
 * Holds a script tied to one edge of a page load. Type 1 matches only the Start phase and type 2
 * only the End phase, each only for URLs the pattern fully matches, and no type matches
 * Continuous. The full constructor's int param chooses defaults for the pattern and handler.
 */
package app.injection;

import app.checks.ArgumentChecks;
import com.mivario.mobile.framework.js.injections.JsInjectionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class TypedInjection implements Injection {

    public final Function2<String, ScriptCallback, Unit> handler;
    public final String script;
    public final int type;
    public final Regex urlPattern;

    /** With the default URL pattern. */
    public TypedInjection(String script, int type, Function2 handler) {
        // 4 alone picks the ".*" pattern and keeps the given handler.
        this(script, type, null, handler, 4);
    }

    /** With the default URL pattern and result handler. */
    public TypedInjection(String script, int type) {
        // 12 is 4 plus 8, so both the ".*" pattern and the empty result handler are used.
        this(script, type, null, null, 12);
    }

    public TypedInjection(String script, int type, Regex pattern, Function2 handler, int param) {
        // Bits 4 and 8 of param select the default URL pattern and result handler.
        Regex urlPattern;
        if ((param & 4) != 0) {
            urlPattern = new Regex(".*");
        } else {
            // Without bit 4, the pattern passed in is used.
            urlPattern = pattern;
        }

        if ((param & 8) != 0) {
            handler = JsInjectionKt.getEmptyResultHandler();
        }

        ArgumentChecks.checkNotNull(type, "type");
        // Without bit 4 a null pattern fails here, and without bit 8 a null handler fails on the
        // next line.
        Intrinsics.checkNotNullParameter(urlPattern, "urlPattern");
        Intrinsics.checkNotNullParameter(handler, "resultHandler");
        this.script = script;
        this.type = type;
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
        int ordinal = phase.ordinal();
        boolean match;
        // Ordinal 1 is Start and ordinal 2 is End, following the declaration order in
        // InjectionPhase.
        if (ordinal != 1) {
            match = ordinal == 2 && this.type == 2;
        } else {
            match = this.type == 1;
        }

        return match && this.urlPattern.matches(url);
    }
}
