package app.main;

import app.config2.Config;

public final class ConfigNameCallback extends r9.j_2 implements q9.l_2 {
    public final AppUrlBuilder owner;
    public final String name;
    public final q9.l_2<Config, f9.p_2> callback;

    public ConfigNameCallback(AppUrlBuilder owner, String name, NamedConfigHandler handler) {
        super(1);
        this.owner = owner;
        this.name = name;
        this.callback = handler;
    }

    /**
     * configName is derived from name before the callback runs, so the callback already sees the
     * new value. The result is stored on owner and replaces any earlier name.
     */
    @Override
    public final Object invoke(Object obj) {
        Config config = (Config) obj;
        r9.i_2.f(config, "it");
        AppUrlBuilder owner = this.owner;
        String str = this.name;
        owner.configName = y9.j_2.i0(y9.j_2.i0(str, "config", ""), ".json", "");
        this.callback.invoke(config);
        return f9.p_2.a;
    }
}
