/*
 * Registers itself with the ConfigListener when constructed and caches each ready config's custom
 * object. Reads prefer a ConfigPresenter's own config when the listener is one, and use the cache
 * otherwise.
 */
package app.context;

import app.config2.Config;
import app.core2.ConfigListener;
import app.core2.ConfigPresenter;
import app.core2.ConfigReadyListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Holds the custom values (the config's "custom" object) of the config last loaded, for the code
 * that reads them by key. The instance last made is the shared one.
 */
public final class AppContextHolder implements ConfigReadyListener {
    /**
     * Reassigned by every constructor call and never cleared, so it is null until the first holder
     * is built.
     */
    public static AppContextHolder instance;

    /**
     * The field is volatile so a value written in onConfigReady is seen by getValue on any thread.
     */
    private volatile JsonObject custom;
    private final ConfigListener configListener;

    public AppContextHolder(ConfigListener configListener) {
        instance = this;
        this.configListener = configListener;
        configListener.addListener(this);
    }

    @Override
    public void onConfigReady(Config config) {
        this.custom = config.custom;
    }

    /**
     * The custom value under the key, or null while no config is loaded or when the key is absent.
     */
    public JsonElement getValue(String key) {
        // The listeners hear of a new config last-added first, so the main screen asks before this
        // one is told: the presenter's config, set before any listener runs, is read first.
        Config config = configListener instanceof ConfigPresenter ? ((ConfigPresenter) configListener).config : null;
        // A presenter whose config is still null falls back to the cached copy.
        JsonObject values = config != null ? config.custom : this.custom;
        return values == null ? null : values.get(key);
    }

    /**
     * Alias of getValue, with the same null rules.
     */
    public JsonElement getConfigValue(String key) {
        return getValue(key);
    }
}
