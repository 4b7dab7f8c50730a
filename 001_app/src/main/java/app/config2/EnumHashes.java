/*
 * Returns its argument unchanged: code 3 hashes to 3, negative codes included.
 */
package app.config2;

/**
 * Hash of an enum value that the config model keeps as an int code: the code itself.
 */
public final class EnumHashes {
    private EnumHashes() {
    }

    public static int hash(int code) {
        return code;
    }
}
