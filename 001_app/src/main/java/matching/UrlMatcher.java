/*
 * A single check per URL; implementations hold the rule it applies.
 */
package matching;

/**
 * Tells whether a URL that a section is about to load is taken here instead.
 */
public interface UrlMatcher {
    boolean matches(String url);
}
