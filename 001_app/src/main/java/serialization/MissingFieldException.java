package serialization;

import java.util.List;

public final class MissingFieldException extends SerializationException {
    public final List<String> missingFields;

    public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        r9.i_2.f(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
