/*
 * A component that is a KoinApp gives its own container; any other component gets a new, empty
 * KoinScope on each call, never a shared one.
 */
package helpers;

import android.content.ComponentCallbacks;

import di.KoinApp;
import di.KoinScope;

/** Koin-android's ComponentCallbacks.getKoin(): the container an Android component looks up in. */
public final class ComponentCallbackExt {
    private ComponentCallbackExt() {
    }

    public static KoinScope getKoin(ComponentCallbacks component) {
        return component instanceof KoinApp ? ((KoinApp) component).getKoin() : new KoinScope();
    }
}
