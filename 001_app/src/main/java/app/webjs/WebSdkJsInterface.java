package app.webjs;

import android.webkit.JavascriptInterface;

import app.core.CoroutineContext3;
import app.core.GlobalScope2;

import app.core2.CartRepository2;

import app.injection.CartValueInjection;
import app.injection.LoginStateInjection;

import builders.CoroutineLauncher;

import js.JsBridge;

import base.Unit2;

import data.ApiClient;

import continuations.Continuation2;
import continuations.CoroutineContext2;

import suspending.ContinuationImpl2;
import suspending.DebugMetadata2;

import functions.Function22;

import runtime.Intrinsics2;

import util.CoroutineUtils;

/**
 * Bridge registered as websdk; the page reports login state and cart count, which are applied in
 * the injected coroutine context.
 */
public final class WebSdkJsInterface implements JsBridge {
    public final String sdkName = "websdk";
    public final ApiClient sessionStateRepo;
    public final CartRepository2 cartRepository;
    public final LoginStateInjection.LoginListener loginWebSdkDetection;
    public final CartValueInjection.CartListener cartWebSdkDetection;
    public final CoroutineContext2 coroutineContext;

    public WebSdkJsInterface(ApiClient sessionStateRepo, CartRepository2 cartRepository, LoginStateInjection.LoginListener loginWebSdkDetection, CartValueInjection.CartListener cartWebSdkDetection, CoroutineContext3 coroutineContext) {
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
        // The string is matched later inside the coroutine; any value other than the three known
        // states changes nothing but the disabled flag.
        CoroutineLauncher.launch(GlobalScope2.INSTANCE, this.coroutineContext, new LoginStateCoroutine(value, null), 2);
    }

    @JavascriptInterface
    public final void bryj_cartValue(int count) {
        // The count is passed on unchecked, so zero or negative values reach the cart repository
        // as they are.
        CoroutineLauncher.launch(GlobalScope2.INSTANCE, this.coroutineContext, new WebSdkJsInterface.CartValueCoroutine(count, (Continuation2) null), 2);
    }

    /**
     * Inner class, so it reaches the outer repository through WebSdkJsInterface.this.
     */
    @DebugMetadata2(
            c = "com.mivario.mobile.framework.js.interfaces.impl.WebSdkJsInterfaceInjection$bryj_loginState$1",
            f = "WebSdkJsInterfaceInjection.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class LoginStateCoroutine extends ContinuationImpl2 implements Function22 {
        final String value;

        LoginStateCoroutine(String value, Continuation2<? super WebSdkJsInterface.LoginStateCoroutine> completion) {
            super(2, completion);
            this.value = value;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            CoroutineUtils.throwOnFailure($result);
            // Set before the value is checked, so even an unknown state turns LoginStateInjection
            // off once the page has reported anything.
            LoginStateInjection.disabled = true;
            String state = this.value;
            // The case labels are the hash codes of the three literals; equals guards each one, so
            // a colliding string has no effect.
            switch(state.hashCode()) {
                case -1771688929:
                    if (state.equals("loginError")) {
                        ApiClient repository = WebSdkJsInterface.this.sessionStateRepo;
                        repository.reportLoginError();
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

            return Unit2.INSTANCE;
        }

        @Override
        public final Continuation2<Unit2> create(Object receiver, Continuation2<?> completion) {
            return (Continuation2<Unit2>) (Continuation2) new LoginStateCoroutine(this.value, (Continuation2) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Runs synchronously on a fresh copy; there is no suspension point, so the call
            // completes in one pass.
            return new LoginStateCoroutine(this.value, (Continuation2) completion).invokeSuspend(Unit2.INSTANCE);
        }
    }

    @DebugMetadata2(
            c = "com.mivario.mobile.framework.js.interfaces.impl.WebSdkJsInterfaceInjection$bryj_cartValue$1",
            f = "WebSdkJsInterfaceInjection.kt",
            l = {},
            m = "invokeSuspend"
    )
    public final class CartValueCoroutine extends ContinuationImpl2 implements Function22 {
        final int count;

        CartValueCoroutine(int count, Continuation2<? super WebSdkJsInterface.CartValueCoroutine> completion) {
            super(2, completion);
            this.count = count;
        }

        @Override
        public final Continuation2<Unit2> create(Object receiver, Continuation2<?> completion) {
            return (Continuation2<Unit2>) (Continuation2) new CartValueCoroutine(this.count, (Continuation2) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return new CartValueCoroutine(this.count, (Continuation2) completion).invokeSuspend(Unit2.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            CoroutineUtils.throwOnFailure($result);
            WebSdkJsInterface outer = WebSdkJsInterface.this;
            // Once the page reports a count, CartValueInjection is switched off before the value
            // is stored.
            CartValueInjection.disabled = true;
            outer.cartRepository.setCartValue(this.count);
            return Unit2.INSTANCE;
        }
    }
}
