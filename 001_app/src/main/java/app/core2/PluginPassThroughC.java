/*
 * A shared one-argument function that checks a PluginModule argument and returns null without
 * using the module further.
 */
package app.core2;

import kotlin.jvm.functions.Function1;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class PluginPassThroughC extends Lambda implements Function1 {

    /**
     * Stateless, so this single instance is reused for every call.
     */
    public static final PluginPassThroughC INSTANCE = new PluginPassThroughC();

    public PluginPassThroughC() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PluginModule plugin = (PluginModule) obj;
        Intrinsics2.checkParameter(plugin, "plugin");
        return null;
    }
}
