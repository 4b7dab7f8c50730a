package app.core2;

/**
 * An update of the app that the update server asks for: optional or mandatory.
 */
public interface UpdateInfo {
}
