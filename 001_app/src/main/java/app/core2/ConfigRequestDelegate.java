package app.core2;

/**
 * Builds the start-up config requests for ConfigPresenter, which gets it through setHandler.
 */
public interface ConfigRequestDelegate {
}
