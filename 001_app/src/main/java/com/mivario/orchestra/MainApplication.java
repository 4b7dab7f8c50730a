/*
 * Starts the Grow SDK when the application initializes. init builds a configuration from an API
 * key with verbose logging off and analytics on by default, then starts Grow with the application
 * context.
 */
package com.mivario.orchestra;

import ai.meldavex.Grow;

import android.content.Context;

import runtime.Intrinsics2;

import com.mivario.mobile.framework.FollowAnalyticsApplication;

public final class MainApplication extends FollowAnalyticsApplication {
	@Override // com.mivario.mobile.framework.FollowAnalyticsApplication
    public final void init() {
        // The application context is used so Grow holds no activity reference.
        Context applicationContext = getApplicationContext();
        Intrinsics2.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Grow.Companion.start(applicationContext, new Grow.ConfigurationBuilder("YOUR_GROW_API_KEY").setIsVerboseEnabled(false).setAnalyticsEnabledByDefault(true).build());
    }

    @Override // com.mivario.mobile.framework.FollowAnalyticsApplication, android.app.Application
    public final void onCreate() {
        // All startup work beyond the superclass is in init.
        super.onCreate();
    }
}
