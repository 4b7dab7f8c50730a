package app.source;

/**
 * Declared by ConfigLogin.getLoginUrl for a login URL that cannot be given.
 */
public class DataNotFoundException extends Exception {
}
