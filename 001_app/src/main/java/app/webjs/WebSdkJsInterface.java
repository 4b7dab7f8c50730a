/*
 * Receives login-state and cart-count reports from JavaScript under the name "websdk" and forwards
 * them to an ApiClient and a CartRepository2. Each @JavascriptInterface method launches a
 * coroutine on GlobalScope with the injected coroutineContext and returns without waiting, so the
 * caller chooses the thread the updates run on. The coroutines are inner classes that reach the
 * repositories through WebSdkJsInterface.this. Before acting, each one sets the static disabled
 * flag on LoginStateInjection or CartValueInjection.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import kotlinx.coroutines.GlobalScope;

import app.core2.CartRepository2;

import app.injection.CartValueInjection;
import app.injection.LoginStateInjection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import jsbridge.JsBridge;

import kotlin.Unit;

import api.ApiClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics2;

import kotlin.ResultKt;

public final class WebSdkJsInterface implements JsBridge {
    /**
     * Fixed bridge name returned by getName.
     */
    public final String sdkName = "websdk";
    public final ApiClient sessionStateRepo;
    public final CartRepository2 cartRepository;
    public final LoginStateInjection.LoginListener loginWebSdkDetection;
    public final CartValueInjection.CartListener cartWebSdkDetection;
    /**
     * Context for both launches; it picks the dispatcher on which the repository calls run.
     */
    public final CoroutineContext coroutineContext;

    public WebSdkJsInterface(ApiClient sessionStateRepo, CartRepository2 cartRepository, LoginStateInjection.LoginListener loginWebSdkDetection, CartValueInjection.CartListener cartWebSdkDetection, CoroutineContext coroutineContext) {
        Intrinsics2.checkNotNullParameter(sessionStateRepo, "sessionStateRepo");
        Intrinsics2.checkNotNullParameter(cartRepository, "cartRepository");
        Intrinsics2.checkNotNullParameter(loginWebSdkDetection, "loginWebSdkDetection");
        Intrinsics2.checkNotNullParameter(cartWebSdkDetection, "cartWebSdkDetection");
        Intrinsics2.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.sessionStateRepo = sessionStateRepo;
        this.cartRepository = cartRepository;
        this.loginWebSdkDetection = loginWebSdkDetection;
        this.cartWebSdkDetection = cartWebSdkDetection;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final String getName() {
        return this.sdkName;
    }

    @JavascriptInterface
    public final void bryj_loginState(String value) {
        Intrinsics2.checkNotNullParameter(value, "value");
        // The value is matched only inside the coroutine, so this method returns before the state
        // is applied.
        BuildersKt.launch(GlobalScope.INSTANCE, this.coroutineContext, CoroutineStart.DEFAULT, new LoginStateCoroutine(value, null));
    }

    @JavascriptInterface
    public final void bryj_cartValue(int count) {
        // The count is passed through with no range check, so zero or negative numbers reach
        // setCount unchanged.
        BuildersKt.launch(GlobalScope.INSTANCE, this.coroutineContext, CoroutineStart.DEFAULT, new WebSdkJsInterface.CartValueCoroutine(count, (Continuation) null));
    }

    /**
     * Coroutine body for bryj_loginState; it is an inner class so it can reach sessionStateRepo.
     */
    @DebugMetadata(
            c = "com.mivario.mobile.framework.js.interfaces.impl.WebSdkJsInterfaceInjection$bryj_loginState$1",
            f = "WebSdkJsInterfaceInjection.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class LoginStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final String value;

        LoginStateCoroutine(String value, Continuation<? super WebSdkJsInterface.LoginStateCoroutine> completion) {
            super(2, (Continuation) completion);
            this.value = value;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows a failed resume result before any state changes.
            ResultKt.throwOnFailure($result);
            // Set on every call, even when the value matches none of the cases below.
            LoginStateInjection.disabled = true;
            String state = this.value;
            // The hash picks a candidate and equals confirms it. Only the exact strings
            // "loginError", "isNotLoggedIn" and "isLoggedIn" act; any other value, including one
            // differing only in case, leaves the repository untouched.
            switch(state.hashCode()) {
                case -1771688929:
                    if (state.equals("loginError")) {
                        ApiClient repository = WebSdkJsInterface.this.sessionStateRepo;
                        repository.onLoginCheckError();
                    }
                    break;
                case 1029623472:
                    if (state.equals("isNotLoggedIn")) {
                        ApiClient repository = WebSdkJsInterface.this.sessionStateRepo;
                        repository.setLoggedIn(false);
                    }
                    break;
                case 1227378065:
                    if (state.equals("isLoggedIn")) {
                        ApiClient repository = WebSdkJsInterface.this.sessionStateRepo;
                        repository.setLoggedIn(true);
                    }
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            // Fresh copy bound to the given completion, carrying the same value.
            return (Continuation<Unit>) (Continuation) new LoginStateCoroutine(this.value, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Runs the body directly on the calling thread with Unit as the resume value; the body
            // never suspends.
            return new LoginStateCoroutine(this.value, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Coroutine body for bryj_cartValue; it is an inner class so it can reach cartRepository.
     */
    @DebugMetadata(
            c = "com.mivario.mobile.framework.js.interfaces.impl.WebSdkJsInterfaceInjection$bryj_cartValue$1",
            f = "WebSdkJsInterfaceInjection.kt",
            l = {},
            m = "invokeSuspend"
    )
    public final class CartValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final int count;

        CartValueCoroutine(int count, Continuation<? super WebSdkJsInterface.CartValueCoroutine> completion) {
            super(2, (Continuation) completion);
            this.count = count;
        }

        @Override
        public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new CartValueCoroutine(this.count, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return new CartValueCoroutine(this.count, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ResultKt.throwOnFailure($result);
            WebSdkJsInterface outer = WebSdkJsInterface.this;
            // The flag is set before the count is stored, whatever the count is.
            CartValueInjection.disabled = true;
            outer.cartRepository.setCount(this.count);
            return Unit.INSTANCE;
        }
    }
}
