package helpers;

import android.content.ComponentCallbacks;

import di.KoinApp;
import di.KoinScope;

/** Koin-android's ComponentCallbacks.getKoin(): the container an Android component looks up in. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static KoinScope koin(ComponentCallbacks component) {
        return component instanceof KoinApp ? ((KoinApp) component).getKoin() : new KoinScope();
    }
}
