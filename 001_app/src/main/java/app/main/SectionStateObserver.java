package app.main;

/**
 * Observes a web section's page controller.
 */
public interface SectionStateObserver {
}
