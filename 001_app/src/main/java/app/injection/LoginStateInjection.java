/*
 * Runs a login-check script in the Continuous phase and reports its string result to an ApiClient.
 * isLoggedIn and isNotLoggedIn set the logged-in state, and loginError reports a check error. Each
 * of these three resets failureCount. Any other result raises failureCount, which a Start phase
 * also resets, and reaching 150 reports a check error. The static disabled flag stops both
 * matching and handling for every instance.
 */
package app.injection;

import api.ApiClient;
import logging.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoginStateInjection implements Injection {
    public static final LoginStateInjection.DefaultLoginListener listener = new LoginStateInjection.DefaultLoginListener();
    public static boolean disabled;
    public final LoginStateInjection.LoginResultHandler handler;
    /**
     * Shared by matches() and the handler. It counts unrecognised results since the last
     * recognised one or the last Start phase.
     */
    public int failureCount;
    public final ApiClient sessionRepository;

    public final String script;

    public LoginStateInjection(String script, ApiClient sessionStateRepository) {
        Intrinsics.checkNotNullParameter(script, "script");
        Intrinsics.checkNotNullParameter(sessionStateRepository, "sessionStateRepository");
        this.script = script;
        this.sessionRepository = sessionStateRepository;
        // The handler is an inner class, so it updates this instance's failureCount and
        // sessionRepository.
        this.handler = new LoginStateInjection.LoginResultHandler();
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
    public boolean matches(String url, Injection.InjectionPhase phase) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (disabled) {
            return false;
        } else {
            if (phase == Injection.InjectionPhase.Start) {
                this.failureCount = 0;
            }

            return phase == Injection.InjectionPhase.Continuous;
        }
    }

    private final class LoginResultHandler extends Lambda<Unit> implements Function2<String, ScriptCallback, Unit> {
        @Override
        public Unit invoke(String result, ScriptCallback callback) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(callback, "$noName_1");
            // Results that arrive after disabled is set are dropped without touching the count.
            if (disabled) {
                return Unit.INSTANCE;
            } else {
                Logger2.INSTANCE.debug(Intrinsics.stringPlus("IsLoggedInInjection - result is ", result));
                // Every double quote is removed, so a quoted isLoggedIn becomes isLoggedIn.
                final String state = StringsKt.replace(result, "\"", "", false);
                // The switch goes by the string's hash and each case confirms with equals. A
                // different string that shares a hash is counted as unrecognised, like the default
                // branch.
                switch (state.hashCode()) {
                    case -1771688929:
                        if (state.equals("loginError")) {
                            failureCount = 0;
                            sessionRepository.onLoginCheckError();
                        } else {
                            ++failureCount;
                        }
                        break;
                    case 1029623472:
                        if (state.equals("isNotLoggedIn")) {
                            failureCount = 0;
                            sessionRepository.setLoggedIn(false);
                        } else {
                            ++failureCount;
                        }
                        break;
                    case 1227378065:
                        if (state.equals("isLoggedIn")) {
                            failureCount = 0;
                            sessionRepository.setLoggedIn(true);
                        } else {
                            ++failureCount;
                        }
                        break;
                    default:
                        ++failureCount;
                }

                // Too many unrecognised results in a row count as a login error.
                if (failureCount == 150) {
                    sessionRepository.onLoginCheckError();
                }

                return Unit.INSTANCE;
            }
        }

        LoginResultHandler() {
            super(2);
        }
    }

    public interface LoginListener {
    }

    public static final class DefaultLoginListener implements LoginStateInjection.LoginListener {
    }
}
