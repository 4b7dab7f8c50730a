/*
 * Connects a multi-step web login to section listeners held in one shared list. On construction it
 * pulls an ApiClient and an AppConfig from Koin, relays the ApiClient's login events through
 * MultiStepLoginRelay, and watches page loads on the host's web engine through MultiStepUrlHider.
 * The ready flag is set at once unless a saved persistent login exists; in that case the given
 * injections are queued and ready waits for the relay. MultiStepLoginView adds and removes
 * listeners on the list that both helpers read.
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
import kotlin.jvm.functions.Function0;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;
import scope.Scope;

public final class MultiStepLoginPresenter implements KoinApp {
    /**
     * The view changes this list, and both the relay and the URL hider iterate over it.
     */
    public final ArrayList listeners = new ArrayList();
    public final ApiClient loginEvents;
    public final AppConfig loginStatus;
    /**
     * Gates onShowLogin in the URL hider's onPageFinished; MultiStepLoginRelay sets it when a
     * login fails.
     */
    public boolean ready;

    public MultiStepLoginPresenter(MultiStepLoginHost multiStepLoginHost, MultiStepLoginConfig multiStepLoginConfig, List<? extends Injection> list) {
        Scope scope;
        Intrinsics2.checkNotNullParameter(multiStepLoginHost, "view");
        Intrinsics2.checkNotNullParameter(list, "persistentLoginInjection");
        // Each Koin lookup uses the object's own scope when it is a KoinScopeOwner and the Koin
        // root scope otherwise.
        if ((Object) this instanceof KoinScopeOwner) {
            scope = ((KoinScopeOwner) (Object) this).getScope();
        } else {
            scope = KoinApp.KoinContext.getKoin(this).registry.rootScope;
        }
        this.loginEvents = (ApiClient) scope.get(null, Reflection.getClassReference(ApiClient.class), null);
        Scope scope2;
        if ((Object) this instanceof KoinScopeOwner) {
            scope2 = ((KoinScopeOwner) (Object) this).getScope();
        } else {
            scope2 = KoinApp.KoinContext.getKoin(this).registry.rootScope;
        }
        this.loginStatus = (AppConfig) scope2.get(null, Reflection.getClassReference(AppConfig.class), null);
        // Both helpers are registered before the branch below, so events reach them on either
        // path. The host must be a MultiStepLoginView for the cast on the next line, and the
        // config is dereferenced without a null check.
        this.loginEvents.addListener(new MultiStepLoginRelay(this, this.loginEvents));
        ((MultiStepLoginView) multiStepLoginHost).getWebEngine().addListener(new MultiStepUrlHider(this, multiStepLoginConfig.urlsToHide));
        AppConfig appConfig = this.loginStatus;
        Intrinsics2.checkNotNullParameter(appConfig, "<this>");
        // All three conditions must hold for the injections to be queued, and the early return
        // then leaves ready false.
        if (appConfig.isLoginEnabled() && appConfig.isPersistentLogin() && this.loginEvents.hasSavedLogin()) {
            Scope scope3;
            if ((Object) this instanceof KoinScopeOwner) {
                scope3 = ((KoinScopeOwner) (Object) this).getScope();
            } else {
                scope3 = KoinApp.KoinContext.getKoin(this).registry.rootScope;
            }
            ((InjectionBucket) scope3.get(MultiStepLoginIndexLookup.INSTANCE, Reflection.getClassReference(InjectionBucket.class), null)).addInjections(list);
            return;
        }
        // Without a persistent login to restore there is nothing to wait for.
        this.ready = true;
    }

    @Override // component.KoinApp
    public final KoinScope getKoin() {
        return KoinApp.KoinContext.getKoin(this);
    }

    public interface MultiStepLoginHost {
    }

    /** Supplies the parameters for looking up the injection bucket. */
    public static final class MultiStepLoginIndexLookup extends Lambda implements Function0 {
        public static final MultiStepLoginIndexLookup INSTANCE = new MultiStepLoginIndexLookup();

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Passes -1 as the only parameter of the InjectionBucket lookup.
            return ParametersHolderKt.parametersOf(-1);
        }

        public MultiStepLoginIndexLookup() {
            super(0);
        }
    }
}
