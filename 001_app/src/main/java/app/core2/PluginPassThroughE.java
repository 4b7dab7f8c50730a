package app.core2;

import functions.OneArgFunction;
import runtime.Intrinsics2;
import runtime.Lambda2;

/**
 * Shared callback that only checks for a non-null PluginModule and returns null.
 */
public final class PluginPassThroughE extends Lambda2 implements OneArgFunction {

    public static final PluginPassThroughE INSTANCE = new PluginPassThroughE();

    public PluginPassThroughE() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PluginModule plugin = (PluginModule) obj;
        Intrinsics2.checkParameter(plugin, "plugin");
        return null;
    }
}
