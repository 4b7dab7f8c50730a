package json;

public final class TokenSyntaxError extends ub.b_2 {
    public TokenSyntaxError(String message, ub.a_2 error, String messageSecond, ub.a_2 errorSecond, String file) {
        super(message, error, messageSecond, errorSecond, file, null);
    }

    public TokenSyntaxError(String message, ub.a_2 error, String messageSecond, ub.a_2 errorSecond) {
        this(message, error, messageSecond, errorSecond, null);
    }
}
