package web;

/**
 * The source that the start-up config is asked of: ConfigPresenter holds it as its
 * ConfigRequestDelegate.
 */
public interface ConfigSource extends app.core2.ConfigRequestDelegate {
}
