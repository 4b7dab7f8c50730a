/*
 * Holds the empty tab data for single-section apps and the app's User-Agent string, and escapes
 * text before it is embedded in JavaScript.
 */
package app.common;

import app.tab.TabData;

/**
 * Shared constants and the escaping of values put inside injected JavaScript strings.
 */
public final class AppConstants {
    /** The tab data of a section that has no entry in the tab bar. */
    public static final TabData NO_TAB_DATA = new TabData() {
    };

    /** The User-Agent of the app's own requests (config and update checks). */
    public static final String USER_AGENT = "Orchestra/" + com.mivario.mobile.framework.FollowAnalyticsApplication.version()
            + " (Android " + android.os.Build.VERSION.RELEASE + ")";

    public AppConstants() {
    }

    /**
     * Escapes text for a JavaScript string literal in single or double quotes or backticks:
     * backslashes first, then quotes, backticks, "${" and line breaks.
     */
    public static String escape(String value) {
        // Backslashes must be replaced first, or the backslashes added before quotes would be
        // doubled again. For example, it's becomes it\'s, and a line break becomes a backslash
        // followed by n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("`", "\\`").replace("${", "\\${").replace("\n", "\\n").replace("\r", "\\r");
    }

    /** Escapes a CSS selector put inside a single-quoted querySelector call. */
    public static String escapeSelector(String selector) {
        // Uses the same rules as escape, so a quote in the selector is escaped instead of ending
        // the string.
        return escape(selector);
    }
}
