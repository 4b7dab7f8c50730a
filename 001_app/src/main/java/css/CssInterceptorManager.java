/*
 * Implementations get each config through configure and return nothing to the caller.
 */
package css;

import app.config2.Config;

/**
 * Sets up the interception of the pages' style sheets for a config.
 */
public interface CssInterceptorManager {
    void configure(Config config);
}
