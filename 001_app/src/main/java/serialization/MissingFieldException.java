/*
 * Serialization error that carries the names of missing fields alongside the message and an
 * optional cause.
 */
package serialization;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MissingFieldException extends SerializationException {
    public final List<String> missingFields;

    public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        // A null list is rejected with an exception after the superclass constructor has already
        // run.
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
