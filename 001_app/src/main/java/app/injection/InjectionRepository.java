/*
 * Declares how injections are built from a Config and from its script, CSS and selector items. It
 * also declares how lists of injections are saved, replaced and read back, and how the init,
 * default and fallback scripts are obtained.
 */
package app.injection;

import api.ApiClient;
import app.config2.Config;
import app.config2.ConfigCssItem;
import app.config2.ConfigScript;
import app.config2.ConfigSelectorToRemove;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory and registration contract for injections.
 */
public interface InjectionRepository {

    Injection createSessionInjection(Config config);

    ArrayList<ScriptInjection> mergeInjections(List<ConfigSelectorToRemove> selectors);

    List<Injection> getInjections(Config config);

    void saveInjections(ArrayList<String> list);

    ScriptInjection combineScripts(List<ConfigCssItem> css);

    /**
     * Takes an ApiClient, the same type that LoginStateInjection and UrlStateInjection use to
     * report login state.
     */
    Injection createInjectionWithState(Config config, ApiClient sessionStateRepository);

    ArrayList<Injection> getInjectionsFor(Config config);

    Injection createInjectionOfType(int type, Config config);

    Injection createUrlInjection(Config config);

    ArrayList<Injection> getAllInjections();

    ScriptInjection getInitScript();

    ScriptInjection getDefaultScript();

    ScriptInjection getFallbackScript();

    ArrayList<ScriptInjection> filterInjections(List<ConfigScript> scripts);

    void replaceInjections(ArrayList<String> list);

    Injection createInjection(Config config);
}
