package serialization;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(aa.x_2.a("An unknown field for index ", index));
    }
}
