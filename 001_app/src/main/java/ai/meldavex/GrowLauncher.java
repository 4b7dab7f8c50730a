package ai.meldavex;

import android.content.Context;

public final class GrowLauncher {
    // Touches Grow's companion so that Grow is initialized together with this class.
    static {
        Grow.Companion companion = Grow.Companion;
    }

    /**
     * Passes both arguments unchanged to the companion's start.
     */
    public static void start(Context context, Grow.Configuration configuration) {
        Grow.Companion.start(context, configuration);
    }
}
