/*
 * A one-argument callback that takes a loaded Config, resets the owning builder's configName to
 * empty, and then passes the config on to the wrapped handler.
 */
package app.main;

import app.config2.Config;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigLoadCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final AppUrlBuilder owner;
    public final kotlin.jvm.functions.Function1<Config, kotlin.Unit> callback;

    public ConfigLoadCallback(AppUrlBuilder owner, kotlin.jvm.functions.Function1<Config, kotlin.Unit> handler) {
        super(1);
        this.owner = owner;
        this.callback = handler;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // A non-Config argument fails the cast and a null fails the check, both before configName
        // is touched.
        Config config = (Config) obj;
        Intrinsics.checkNotNullParameter(config, "it");
        this.owner.configName = "";
        this.callback.invoke(config);
        return kotlin.Unit.INSTANCE;
    }
}
