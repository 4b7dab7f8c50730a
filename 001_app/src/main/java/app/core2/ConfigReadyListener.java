/*
 * Callback that receives a loaded Config, both after each load and when it registers while a
 * config is cached.
 */
package app.core2;

import app.config2.Config;

public interface ConfigReadyListener {
    void onConfigReady(Config config);
}
