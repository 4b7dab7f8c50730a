package app.injection;

import app.api.ApiClient;
import app.config2.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory and registration contract for injections. The raw List and ArrayList types leave element
 * types unchecked.
 */
public interface InjectionRepository {

    Injection createCartInjection(Config config);

    ArrayList wrapInjections(List list);

    List<Injection> createInjections(Config config);

    void registerInjections(ArrayList arrayList);

    ScriptInjection createScriptInjection(List list);

    Injection createLoginInjection(Config config, ApiClient sessionStateRepository);

    ArrayList createStyleInjections(Config config);

    Injection createInjection(int type, Config config);

    Injection createUrlInjection(Config config);

    ArrayList getDefaultInjections();

    ScriptInjection createStartScript();

    ScriptInjection createEndScript();

    ScriptInjection createContinuousScript();

    ArrayList filterInjections(List list);

    void unregisterInjections(ArrayList arrayList);

    Injection createPageInjection(Config config);
}
