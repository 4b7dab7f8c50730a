/*
 * An unchecked exception that carries only a message, so callers need not declare or catch it.
 */
package app.errors;

/** A definition's dependency could not be resolved from the container. */
public final class InstanceResolutionException extends RuntimeException {
    public InstanceResolutionException(String message) {
        super(message);
    }
}
