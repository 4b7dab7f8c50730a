package app.config2;

import java.util.List;

/**
 * One step of the config model's hashCode over a list field.
 */
public final class CollectionHash {
    private CollectionHash() {
    }

    public static int hashStep(List<?> list, int accumulated, int factor) {
        return (list.hashCode() + accumulated) * factor;
    }
}
