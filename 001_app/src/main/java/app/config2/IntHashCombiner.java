/*
 * Forwards straight to EnumHashes.hash, so it too returns the code unchanged.
 */
package app.config2;

/**
 * The name some config classes give EnumHashes.
 */
public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    public static int hash(int code) {
        return EnumHashes.hash(code);
    }
}
