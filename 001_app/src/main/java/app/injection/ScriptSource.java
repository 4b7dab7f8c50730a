/*
 * Anything that can supply script text through getScript().
 */
package app.injection;

public interface ScriptSource {
    String getScript();
}
