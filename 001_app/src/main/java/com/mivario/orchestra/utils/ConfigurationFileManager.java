/*
 * Declares the configuration accessors: the full config object, the home URL, the country-change
 * string and the article-not-found title and text. INSTANCE is a LazyInstance keyed by Context,
 * whose factory builds the implementation.
 */
package com.mivario.orchestra.utils;

import android.content.Context;

import com.google.gson.JsonObject;

import app.ui.LazyInstance;

import kotlin.Pair;

public interface ConfigurationFileManager {
    Companion INSTANCE = Companion.$$INSTANCE;

    Pair<String, String> getArticleNotFoundText();

    String getChangeCountryString();

    JsonObject getConfig();

    String getHomeUrl();

    final class Companion extends LazyInstance<ConfigurationFileManager, Context> {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
            // The factory lambda creates the implementation from the Context that LazyInstance
            // supplies.
            super(ConfigurationFileManager$Companion$1.INSTANCE);
        }
    }
}
