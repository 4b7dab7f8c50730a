package app.config2;

/**
 * Hash of an enum value that the config model keeps as an int code: the code itself.
 */
public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    public static int hash(int code) {
        return code;
    }
}
