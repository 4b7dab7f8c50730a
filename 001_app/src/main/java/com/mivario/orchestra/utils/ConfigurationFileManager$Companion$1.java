/*
 * Builds the single ConfigurationFileManager that the interface's Companion hands out. The lambda
 * takes a Context and returns a new ConfigurationFileManagerImpl over that context's application
 * context.
 */
package com.mivario.orchestra.utils;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ConfigurationFileManager$Companion$1 extends Lambda<ConfigurationFileManager>
        implements Function1<Context, ConfigurationFileManager> {
    /**
     * Shared stateless instance, passed to LazyInstance as its factory.
     */
    public static final ConfigurationFileManager$Companion$1 INSTANCE = new ConfigurationFileManager$Companion$1();

    public ConfigurationFileManager$Companion$1() {
        // The arity passed to Lambda is 1, matching the single Context parameter of invoke.
        super(1);
    }

    @Override
    public final ConfigurationFileManager invoke(Context context) {
        ConfigurationFileManagerImpl.Companion companion = ConfigurationFileManagerImpl.Companion;
        Context applicationContext = context.getApplicationContext();
        return new ConfigurationFileManagerImpl(applicationContext);
    }
}
