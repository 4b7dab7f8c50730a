package preferences;

/**
 * The app's stored settings.
 */
public interface Settings {
}
