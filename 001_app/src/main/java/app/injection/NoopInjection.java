/*
 * A shared injection that never matches any URL or phase, so a matching lookup never returns it.
 * Asking it for its script or handler throws UnsupportedOperationException.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NoopInjection implements Injection {
    public static final NoopInjection INSTANCE;

    static {
        INSTANCE = new NoopInjection();
    }

    @Override
    public String getScript() {
        throw new UnsupportedOperationException("Should have never been called!");
    }

    @Override
    public Function2<String, ScriptCallback, Unit> getResultHandler() {
        throw new UnsupportedOperationException("Should have never been called!");
    }

    @Override
    public boolean matches(String url, InjectionPhase phase) {
        // The URL is still null-checked even though the answer is always false.
        Intrinsics.checkNotNullParameter(url, "url");
        return false;
    }
}
