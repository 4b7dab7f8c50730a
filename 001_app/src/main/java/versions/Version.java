/*
 * Immutable wrapper around one string; toString returns that string unchanged.
 */
package versions;

/**
 * A version, printed as its text.
 */
public final class Version {
    public final String text;

    public Version(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
