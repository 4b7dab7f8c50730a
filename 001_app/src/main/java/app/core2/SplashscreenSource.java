/*
 * Source of a done flag, read with isDone or observed through callbacks.
 */
package app.core2;

import kotlin.jvm.functions.Function1;

public interface SplashscreenSource {
    void addDoneCallback(Function1 callback);

    boolean isDone();
}
