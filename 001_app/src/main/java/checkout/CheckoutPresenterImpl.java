/*
 * Builds a new bridge on every call, never caching one, from the three injected dependencies and
 * the static injection listeners. Which of the two credential bridges a section gets depends only
 * on whether its config has a login.
 */
package checkout;

import api.ApiClient;
import api.AppConfig;
import app.config2.Config;
import app.core2.CartRepository2;
import app.injection.CartValueInjection;
import app.injection.LoginStateInjection;
import app.webjs.CredentialsSavingJsInterface;
import app.webjs.ExportedJsInterface;
import app.webjs.NoOpCredentialsJsInterface;
import app.webjs.WebSdkJsInterface;

import jsbridge.JsBridge;

import kotlinx.coroutines.Dispatchers;

import plugin.PluginFactory;

/**
 * Makes the page bridges of every section: "auth" saves the login typed in the page when the
 * config has a login (else it ignores it), the web SDK bridge reports login state and cart count,
 * and "exported" is the fixed exported API.
 */
public final class CheckoutPresenterImpl implements PluginFactory {
    public final AppConfig appConfig;
    public final ApiClient apiClient;
    public final CartRepository2 cartRepository;

    public CheckoutPresenterImpl(AppConfig appConfig, ApiClient apiClient, CartRepository2 cartRepository) {
        this.appConfig = appConfig;
        this.apiClient = apiClient;
        this.cartRepository = cartRepository;
    }

    @Override
    public JsBridge createConfigBridge(Config config) {
        // A null config.login picks the no-op bridge, and appConfig reaches only the saving one.
        return config.login != null ? new CredentialsSavingJsInterface(appConfig) : new NoOpCredentialsJsInterface();
    }

    @Override
    public JsBridge createBridge() {
        // Both injection listeners are static fields read at this call, so each bridge holds the
        // values they had when it was made; the main dispatcher is handed in alongside them.
        return new WebSdkJsInterface(apiClient, cartRepository, LoginStateInjection.listener, CartValueInjection.defaultListener, Dispatchers.getMain());
    }

    @Override
    public JsBridge createExtraBridge() {
        // Takes no dependencies, so every call gives an equivalent new instance.
        return new ExportedJsInterface();
    }
}
