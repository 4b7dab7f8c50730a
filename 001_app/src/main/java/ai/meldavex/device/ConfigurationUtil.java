/*
 * Writes the given color mode straight into the Configuration, changing the caller's object in
 * place.
 */
package ai.meldavex.device;

import android.content.res.Configuration;

public final class ConfigurationUtil {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
