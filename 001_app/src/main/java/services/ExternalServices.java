package services;

/**
 * The outside services that a web view plugin may use, as registered in the container.
 */
public interface ExternalServices {
}
