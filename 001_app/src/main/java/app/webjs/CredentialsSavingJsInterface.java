/*
 * Exposes save_login to JavaScript under the bridge name "auth" and stores the received
 * credentials in an AppConfig. The JavaScript call returns at once: save_login launches a
 * SaveLoginCoroutine on GlobalScope with the main dispatcher, and that coroutine's invokeSuspend
 * calls saveLogin. @JavascriptInterface methods are called on a WebView thread, so this moves the
 * save onto the main thread.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import api.AppConfig;

import jsbridge.JsBridge;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics2;

import kotlin.ResultKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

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
        // The returned Job is not kept, so the page gets no result, and saveLogin runs after this
        // method has returned.
        BuildersKt.launch(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new CredentialsSavingJsInterface.SaveLoginCoroutine(this, login, pass, (Continuation) null));
    }

    @DebugMetadata(
            c = "com.mivario.mobile.framework.js.interfaces.impl.CredentialsSavingJsInterfaceInjection$save_login$1",
            f = "CredentialsSavingJsInterfaceInjection.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class SaveLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final CredentialsSavingJsInterface outer;
        public final String login;
        public final String pass;

        public SaveLoginCoroutine(CredentialsSavingJsInterface outer, String login, String pass, Continuation<? super CredentialsSavingJsInterface.SaveLoginCoroutine> completion) {
            super(2, (Continuation) completion);
            this.outer = outer;
            this.login = login;
            this.pass = pass;
        }

        @Override
        public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            // Builds a fresh coroutine for the given completion, carrying the same outer object
            // and credentials; the receiver is ignored.
            return (Continuation<Unit>) (Continuation) new SaveLoginCoroutine(this.outer, this.login, this.pass, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if the coroutine was resumed with a failure. Otherwise the body runs
            // without suspending, so one call completes the save.
            ResultKt.throwOnFailure($result);
            this.outer.loginRepository.saveLogin(this.login, this.pass);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Creates a new instance and runs its body directly with Unit as the resume value, so
            // invoking the lambda performs the save synchronously on the calling thread.
            return new SaveLoginCoroutine(this.outer, this.login, this.pass, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }
}
