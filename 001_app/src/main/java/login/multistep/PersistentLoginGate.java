/*
 * Decides at construction whether login sections must wait for a persistent login. It reads
 * AppConfig from Koin. When login and persistent login are both enabled, it registers a
 * PersistentLoginRelay on the ApiClient and queues the given injections, leaving ready false;
 * otherwise it sets ready at once. PersistentLoginView reads ready and the listeners list to
 * decide whether to answer a listener immediately or queue it for the relay.
 */
package login.multistep;

import java.util.ArrayList;
import java.util.List;

import app.injection.Injection;
import app.injection.InjectionBucket;
import di.KoinApp;
import di.KoinScopeOwner;
import api.ApiClient;
import api.AppConfig;
import org.koin.core.parameter.ParametersHolderKt;
import di.KoinScope;
import app.webview.util.UtilsKt;
import kotlin.jvm.functions.Function0;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;
import scope.Scope;

public final class PersistentLoginGate implements KoinApp {
    /**
     * Listeners waiting for the relay; PersistentLoginView adds and removes entries, and the relay
     * notifies a copy.
     */
    public final ArrayList listeners = new ArrayList();
    public final AppConfig loginState;
    public boolean ready;

    public PersistentLoginGate(List<? extends Injection> list) {
        Intrinsics2.checkNotNullParameter(list, "persistentLoginInjection");
        Scope scope;
        if ((Object) this instanceof KoinScopeOwner) {
            scope = ((KoinScopeOwner) (Object) this).getScope();
        } else {
            scope = KoinApp.KoinContext.getKoin(this).registry.rootScope;
        }
        this.loginState = (AppConfig) scope.get(null, Reflection.getClassReference(AppConfig.class), null);
        // Unlike MultiStepLoginPresenter, this makes no saved-login check, so the two flags alone
        // decide the branch.
        if (this.loginState.isLoginEnabled() && this.loginState.isPersistentLogin()) {
            if ((Object) this instanceof KoinScopeOwner) {
                scope = ((KoinScopeOwner) (Object) this).getScope();
            } else {
                scope = KoinApp.KoinContext.getKoin(this).registry.rootScope;
            }
            ((ApiClient) scope.get(null, Reflection.getClassReference(ApiClient.class), null)).addListener(new PersistentLoginRelay(this));
            if ((Object) this instanceof KoinScopeOwner) {
                scope = ((KoinScopeOwner) (Object) this).getScope();
            } else {
                scope = KoinApp.KoinContext.getKoin(this).registry.rootScope;
            }
            ((InjectionBucket) scope.get(PersistentLoginIndexLookup.INSTANCE, Reflection.getClassReference(InjectionBucket.class), null)).addInjections(list);
            // Returning here skips setting ready, so PersistentLoginView queues listeners instead
            // of answering them.
            return;
        }
        // Without persistent login there is nothing to wait for.
        this.ready = true;
        // ready is already true here, so PersistentLoginView answers listeners added later
        // directly instead of putting them in this list.
        UtilsKt.forEachItem(this.listeners, ListenerNotifier.INSTANCE);
    }

    @Override // component.KoinApp
    public final KoinScope getKoin() {
        return KoinApp.KoinContext.getKoin(this);
    }

    /** Supplies the parameters for looking up the injection bucket. */
    public static final class PersistentLoginIndexLookup extends Lambda implements Function0 {
        public static final PersistentLoginIndexLookup INSTANCE = new PersistentLoginIndexLookup();

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return ParametersHolderKt.parametersOf(-1);
        }

        public PersistentLoginIndexLookup() {
            super(0);
        }
    }
}
