/*
 * Raised for a field index the decoder does not know; index 7 gives "An unknown field for index
 * 7".
 */
package serialization;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
