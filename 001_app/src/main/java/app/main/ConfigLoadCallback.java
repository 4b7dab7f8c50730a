package app.main;

import app.config2.Config;

public final class ConfigLoadCallback extends r9.j_2 implements q9.l_2 {
    public final AppUrlBuilder owner;
    public final q9.l_2<Config, f9.p_2> callback;

    public ConfigLoadCallback(AppUrlBuilder owner, DefaultConfigHandler handler) {
        super(1);
        this.owner = owner;
        this.callback = handler;
    }

    /**
     * Clears configName before invoking the callback, so the callback sees an empty name.
     */
    @Override
    public final Object invoke(Object obj) {
        Config config = (Config) obj;
        r9.i_2.f(config, "it");
        this.owner.configName = "";
        this.callback.invoke(config);
        return f9.p_2.a;
    }
}
