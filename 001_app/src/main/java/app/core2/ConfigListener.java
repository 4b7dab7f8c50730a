/*
 * Contract for loading app configuration by asset name or from JSON, dropping the loaded
 * configuration, and managing listeners.
 */
package app.core2;

import com.mivario.mobile.framework.MainScreenPresenter;

public interface ConfigListener {

    void loadConfigByName(String name);

    void loadConfigFromJson(com.google.gson.JsonObject json);

    void reset();

    void removeListener(MainScreenPresenter.ConfigLoadCallback listener);

    void addListener(ConfigReadyListener listener);
}
