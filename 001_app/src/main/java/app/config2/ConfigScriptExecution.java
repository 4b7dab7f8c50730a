/*
 * Declaration order fixes the ordinals 0, 1 and 2, so reordering the constants changes any
 * ordinal-based mapping.
 */
package app.config2;

/**
 * When a config script runs: before the page loads (document_start), after it (document_end) or
 * continuously (continuous).
 */
public enum ConfigScriptExecution {
    BeforeLoading,
    AfterLoading,
    Continuously
}
