package com.mivario.orchestra.utils;

import android.content.Context;

import com.google.gson.j_2;

import app.ui.LazyInstance;

import f9.i_2;

public interface ConfigurationFileManager {
    Companion INSTANCE = Companion.$$INSTANCE;

    i_2<String, String> getArticleNotFoundText();

    String getChangeCountryString();

    j_2 getConfig();

    String getHomeUrl();

    /**
     * Lazily holds one shared manager, created from a Context by the factory passed to the
     * superclass.
     */
    final class Companion extends LazyInstance<ConfigurationFileManager, Context> {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
            super(ConfigurationFileManager$Companion$1.INSTANCE);
        }
    }
}
