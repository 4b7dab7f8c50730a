package preferences;

/**
 * The app's stored preferences, as the biometric login injections are given them.
 */
public interface Preferences {
}
