package com.mivario.orchestra.utils;

import android.content.Context;

import q9.l_2;

import r9.j_2;

final class ConfigurationFileManager$Companion$1 extends j_2<ConfigurationFileManager>
        implements l_2<Context, ConfigurationFileManager> {
    public static final ConfigurationFileManager$Companion$1 INSTANCE = new ConfigurationFileManager$Companion$1();

    public ConfigurationFileManager$Companion$1() {
        super(1);
    }

    @Override
    public final ConfigurationFileManager invoke(Context context) {
        ConfigurationFileManagerImpl.Companion companion = ConfigurationFileManagerImpl.Companion;
        // Only the application context is kept, so the shared manager never holds on to a
        // shorter-lived Context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        return new ConfigurationFileManagerImpl(applicationContext);
    }
}
