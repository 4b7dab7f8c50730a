package app.webjs;

import android.webkit.JavascriptInterface;

import app.core.GlobalScope2;

import builders.CoroutineLauncher;

import data.AppConfig;

import js.JsBridge;

import base.Unit2;

import continuations.Continuation2;

import suspending.ContinuationImpl2;
import suspending.DebugMetadata2;

import functions.Function22;

import runtime.Intrinsics2;

import util.CoroutineUtils;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Bridge exposed to page JavaScript as auth; it passes a login and password from the page to the
 * AppConfig repository.
 */
public final class CredentialsSavingJsInterface implements JsBridge {
    public final AppConfig loginRepository;

    public CredentialsSavingJsInterface(AppConfig loginInfoRepository) {
        Intrinsics2.checkNotNullParameter(loginInfoRepository, "loginInfoRepository");
        this.loginRepository = loginInfoRepository;
    }

    @Override
    public final String getName() {
        return "auth";
    }

    @JavascriptInterface
    public final void save_login(String login, String pass) {
        Intrinsics2.checkNotNullParameter(login, "login");
        Intrinsics2.checkNotNullParameter(pass, "pass");
        // Bridge calls arrive off the main thread, so the save is launched on the main dispatcher
        // in the global scope, not tied to any screen.
        CoroutineLauncher.launch(GlobalScope2.INSTANCE, MainDispatcherLoader.dispatcher, new CredentialsSavingJsInterface.SaveLoginCoroutine(this, login, pass, (Continuation2) null), 2);
    }

    /**
     * Has no suspension point: one resume calls saveLogin once with the captured values and
     * completes.
     */
    @DebugMetadata2(
            c = "com.mivario.mobile.framework.js.interfaces.impl.CredentialsSavingJsInterfaceInjection$save_login$1",
            f = "CredentialsSavingJsInterfaceInjection.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class SaveLoginCoroutine extends ContinuationImpl2 implements Function22 {
        public final CredentialsSavingJsInterface outer;
        public final String login;
        public final String pass;

        public SaveLoginCoroutine(CredentialsSavingJsInterface outer, String login, String pass, Continuation2<? super CredentialsSavingJsInterface.SaveLoginCoroutine> completion) {
            super(2, completion);
            this.outer = outer;
            this.login = login;
            this.pass = pass;
        }

        @Override
        public final Continuation2<Unit2> create(Object receiver, Continuation2<?> completion) {
            // Each start gets a fresh instance carrying the same outer, login and pass.
            return (Continuation2<Unit2>) (Continuation2) new SaveLoginCoroutine(this.outer, this.login, this.pass, (Continuation2) completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            CoroutineUtils.throwOnFailure($result);
            this.outer.loginRepository.saveLogin(this.login, this.pass);
            return Unit2.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return new SaveLoginCoroutine(this.outer, this.login, this.pass, (Continuation2) completion).invokeSuspend(Unit2.INSTANCE);
        }
    }
}
