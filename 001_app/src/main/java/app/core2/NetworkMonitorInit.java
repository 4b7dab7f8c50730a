/*
 * A zero-argument Kotlin function for a lazy initializer: every invoke builds a new NetworkMonitor
 * from the stored context, so caching the result is left to the caller.
 */
package app.core2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the NetworkMonitor only when the lazy source is first read. A null context throws at
 * that point, not at construction.
 */
public final class NetworkMonitorInit extends Lambda implements Function0 {
    public final Context context;

    public NetworkMonitorInit(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The error names the context parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        return new NetworkMonitor(context);
    }
}
