/*
 * Every method takes the Config. createSections returns a raw ArrayList, so callers must cast its
 * elements.
 */
package app.builder;

import java.util.ArrayList;

import app.config2.Config;
import loginsection.LoginSection;

/**
 * Builds the login section and the content sections, with their injections, from a config.
 */
public interface SectionsBuilder {
    void registerInjections(Config config);

    LoginSection createLoginSection(Config config);

    void setUserAgentSuffix(String userAgent);

    ArrayList createSections(Config config);
}
