/*
 * Only the first method takes the config; the other two get no input.
 */
package plugin;

import app.config2.Config;
import jsbridge.JsBridge;

/**
 * Makes the page bridges that every section gets: one that depends on the config, and two fixed.
 */
public interface PluginFactory {
    JsBridge createConfigBridge(Config config);

    JsBridge createBridge();

    JsBridge createExtraBridge();
}
