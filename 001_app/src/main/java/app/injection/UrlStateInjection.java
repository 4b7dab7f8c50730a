/*
 * Reads the page's current address in the Continuous phase and updates an ApiClient's logged-in
 * state from it. The handler strips quotes from the result and checks it against a login pattern
 * and a logout pattern. Each pattern must match the whole address.
 */
package app.injection;

import api.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UrlStateInjection implements Injection {
    public final UrlStateInjection.UrlChangeHandler handler;
    public final Regex loginPattern;
    public final Regex logoutPattern;
    public final ApiClient sessionRepository;

    public UrlStateInjection(Regex loginPattern, Regex logoutPattern, ApiClient sessionStateRepository) {
        Intrinsics.checkNotNullParameter(sessionStateRepository, "sessionStateRepository");
        this.loginPattern = loginPattern;
        this.logoutPattern = logoutPattern;
        this.sessionRepository = sessionStateRepository;
        // The inner handler reads this instance's patterns and sessionRepository.
        this.handler = new UrlStateInjection.UrlChangeHandler();
    }

    @Override
    public String getScript() {
        return "window.location.href";
    }

    @Override
    public Function2<String, ScriptCallback, Unit> getResultHandler() {
        return this.handler;
    }

    @Override
    public boolean matches(String url, InjectionPhase phase) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Any URL matches here; the patterns are applied later to the address the script returns,
        // not to this url.
        return phase == InjectionPhase.Continuous;
    }

    private final class UrlChangeHandler extends Lambda<Unit> implements Function2<String, ScriptCallback, Unit> {
        @Override
        public Unit invoke(String result, ScriptCallback callback) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(callback, "$noName_1");
            // Every double quote is removed, not just the outer pair.
            final String url = StringsKt.replace(result, "\"", "", false);
            // Both checks run, so an address matching both patterns ends with setLoggedIn(false),
            // since that call comes last.
            if (loginPattern.matches(url)) {
                sessionRepository.setLoggedIn(true);
            }
            if (logoutPattern.matches(url)) {
                sessionRepository.setLoggedIn(false);
            }
            return Unit.INSTANCE;
        }

        UrlChangeHandler() {
            super(2);
        }
    }
}
