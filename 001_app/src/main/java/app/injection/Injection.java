/*
 * Contract for a page script, the handler for its result, and a URL-and-phase filter that decides
 * when it applies.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface Injection {
    String getScript();

    Function2<String, ScriptCallback, Unit> getResultHandler();

    boolean matches(String url, InjectionPhase phase);

    enum InjectionPhase {
        Continuous,
        Start,
        End
    }
}
