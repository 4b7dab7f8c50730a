/*
 * Zero-argument initializer that returns a new, empty HashSet on every call;
 * SplashscreenRepositoryImpl wraps it in a lazy so its listener set is built on first use.
 */
package app.core2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

public final class ListenerSetInit extends Lambda implements Function0 {
    public static final ListenerSetInit INSTANCE = new ListenerSetInit();

    public ListenerSetInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet<>();
    }
}
