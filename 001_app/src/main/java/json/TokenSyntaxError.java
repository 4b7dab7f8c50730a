/*
 * Syntax error carrying two message and location pairs and an optional file name, all passed to
 * ErrorDetailException with a trailing null.
 */
package json;

public final class TokenSyntaxError extends errors.ErrorDetailException {
    public TokenSyntaxError(String message, errors.Location error, String messageSecond, errors.Location errorSecond, String file) {
        super(message, error, messageSecond, errorSecond, file, null);
    }

    /**
     * Convenience form that leaves the file name null.
     */
    public TokenSyntaxError(String message, errors.Location error, String messageSecond, errors.Location errorSecond) {
        this(message, error, messageSecond, errorSecond, null);
    }
}
