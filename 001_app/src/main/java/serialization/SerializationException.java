/*
 * Base serialization error; it extends IllegalArgumentException, so handlers for that type also
 * catch it.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, MissingFieldException cause) {
        super(message, cause);
    }
}
