package services;

/**
 * Handles the host activity for a web view plugin, as registered in the container.
 */
public interface ActivityHandler {
}
