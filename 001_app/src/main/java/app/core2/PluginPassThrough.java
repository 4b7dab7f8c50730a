/*
 * A shared one-argument function that takes a PluginModule, checks the argument and returns null
 * without reading or changing the module.
 */
package app.core2;

import kotlin.jvm.functions.Function1;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class PluginPassThrough extends Lambda implements Function1 {

    /**
     * Stateless, so this one instance serves every call.
     */
    public static final PluginPassThrough INSTANCE = new PluginPassThrough();

    public PluginPassThrough() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PluginModule plugin = (PluginModule) obj;
        Intrinsics2.checkParameter(plugin, "plugin");
        return null;
    }
}
