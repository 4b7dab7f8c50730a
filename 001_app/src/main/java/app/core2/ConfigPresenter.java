/*
 * Loads app configuration through an AppUrlBuilder, caches the last Config and hands it to
 * registered ConfigReadyListener objects. setHandler must run before either load method, because
 * both throw when the delegate is unset. Each load path sets the builder's environment URL on its
 * configManager, then requests the config with a callback. That callback caches the result and
 * notifies each listener in list order. addListener replays the cached config to listeners that
 * register late, and reset drops the cache but keeps every listener.
 */
package app.core2;

import java.util.ArrayList;

import app.config2.Config;

import app.main.AppUrlBuilder;
import app.main.ConfigLoadCallback;
import app.main.ConfigNameCallback;

import app.webview.util.UtilsKt;

import com.mivario.mobile.framework.MainScreenPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigPresenter implements ConfigListener, MenuActionHandler {
    /**
     * Null until a load completes, and null again after reset.
     */
    public Config config;
    /**
     * Declared as ConfigRequestDelegate, but both load methods cast it to AppUrlBuilder.
     * setHandler only accepts that type, so the cast holds when it is the only setter used.
     */
    public ConfigRequestDelegate requestDelegate;
    public final ArrayList listeners = new ArrayList<>();

    public ConfigPresenter() {
    }

    @Override
    public void setHandler(AppUrlBuilder handler) {
        this.requestDelegate = handler;
    }

    @Override
    public void removeListener(MainScreenPresenter.ConfigLoadCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removes the first equal element if one is present and otherwise does nothing.
        listeners.remove(listener);
    }

    @Override
    public void addListener(ConfigReadyListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is registered first and then receives the cached config at once, so a
        // listener added after a load still gets the current value and also gets every later one.
        this.listeners.add(listener);
        Config config = this.config;
        if (config != null) {
            listener.onConfigReady(config);
        }
    }

    @Override
    public void loadConfigByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ConfigRequestDelegate requestDelegate = this.requestDelegate;
        // Guards against loading before setHandler by throwing an uninitialized-property error.
        if (requestDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configRequestDelegate");
            throw null;
        }
        // One-argument callback that receives the loaded Config, caches it on the presenter, then
        // calls onConfigReady on each registered listener.
        class NameConfigHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            NameConfigHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                Config config = (Config) p1;
                Intrinsics.checkNotNullParameter(config, "");
                // Caching before notifying means any listener that calls addListener from inside
                // onConfigReady also gets this config replayed.
                ConfigPresenter.this.config = config;
                UtilsKt.forEachItem(ConfigPresenter.this.listeners,
                        (Object item) -> {
                            ConfigReadyListener listener = (ConfigReadyListener) item;
                            Intrinsics.checkNotNullParameter(listener, "this");
                            listener.onConfigReady(config);
                            return kotlin.Unit.INSTANCE;
                        });
                return kotlin.Unit.INSTANCE;
            }
        }

        NameConfigHandler listener = new NameConfigHandler();
        AppUrlBuilder handler = (AppUrlBuilder) requestDelegate;
        // The URL built from the asset name is set as the environment before the load is
        // requested, so the load sees the matching environment.
        String url = handler.buildUrl(name);
        handler.configManager.setEnvironment(url);
        // ConfigNameCallback wraps the builder, the name and the handler; the handler only runs
        // when that callback invokes it.
        handler.configManager.loadAssetConfig(name, new ConfigNameCallback(handler, name, listener));
    }

    @Override
    public void loadConfigFromJson(com.google.gson.JsonObject configJson) {
        ConfigRequestDelegate requestDelegate = this.requestDelegate;
        if (requestDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configRequestDelegate");
            throw null;
        }
        class JsonConfigHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            JsonConfigHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                Config config = (Config) p1;
                Intrinsics.checkNotNullParameter(config, "");
                ConfigPresenter.this.config = config;
                UtilsKt.forEachItem(ConfigPresenter.this.listeners,
                        (Object item) -> {
                            ConfigReadyListener listener = (ConfigReadyListener) item;
                            Intrinsics.checkNotNullParameter(listener, "this");
                            listener.onConfigReady(config);
                            return kotlin.Unit.INSTANCE;
                        });
                return kotlin.Unit.INSTANCE;
            }
        }

        JsonConfigHandler callback = new JsonConfigHandler();
        AppUrlBuilder handler = (AppUrlBuilder) requestDelegate;
        // The JSON path always builds its environment URL from the fixed name
        // "configuration.json", whatever the JSON contains.
        String url2 = handler.buildUrl("configuration.json");
        handler.configManager.setEnvironment(url2);
        // The supplied JsonObject is passed straight to getConfig, and ConfigLoadCallback forwards
        // the result to the handler above.
        handler.configManager.getConfig(configJson, new ConfigLoadCallback(handler, callback));
    }

    @Override
    public void reset() {
        // Only the cache is cleared: listeners stay registered, get nothing on addListener until
        // the next load, and are notified again when it finishes.
        config = null;
    }
}
