package preferences;

/**
 * The one store behind the app's preferences and settings.
 */
public interface PreferencesStore extends Preferences, Settings {
}
