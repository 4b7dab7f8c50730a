/*
 * A one-argument callback that takes a loaded Config, stores a shortened form of the requested
 * file name on the owning AppUrlBuilder, and then forwards the config to the wrapped handler.
 */
package app.main;

import app.config2.Config;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfigNameCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final AppUrlBuilder owner;
    public final String name;
    public final kotlin.jvm.functions.Function1<Config, kotlin.Unit> callback;

    public ConfigNameCallback(AppUrlBuilder owner, String name, kotlin.jvm.functions.Function1<Config, kotlin.Unit> handler) {
        super(1);
        this.owner = owner;
        this.name = name;
        this.callback = handler;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        Config config = (Config) obj;
        Intrinsics.checkNotNullParameter(config, "it");
        AppUrlBuilder owner = this.owner;
        String str = this.name;
        // This removes every case-sensitive occurrence of config and then of .json. For example,
        // configfeatures.json becomes features and configname.json.bak becomes name.bak. The name
        // is stored before the handler runs, so the handler already sees it.
        owner.configName = StringsKt.replace(StringsKt.replace(str, "config", "", false), ".json", "", false);
        this.callback.invoke(config);
        return kotlin.Unit.INSTANCE;
    }
}
