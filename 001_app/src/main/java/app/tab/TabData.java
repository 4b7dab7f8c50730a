package app.tab;

/**
 * A section's entry in the tab bar.
 */
public interface TabData {
}
