/*
 * A shared one-argument function that casts its argument to PluginModule, checks it and returns
 * null, doing nothing else with it.
 */
package app.core2;

import kotlin.jvm.functions.Function1;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class PluginPassThroughD extends Lambda implements Function1 {

    /**
     * It keeps no state, so one instance covers every call.
     */
    public static final PluginPassThroughD INSTANCE = new PluginPassThroughD();

    public PluginPassThroughD() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PluginModule plugin = (PluginModule) obj;
        Intrinsics2.checkParameter(plugin, "plugin");
        return null;
    }
}
