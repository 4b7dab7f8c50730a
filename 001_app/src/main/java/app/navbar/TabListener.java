package app.navbar;

/**
 * Listener handed to the tab observers; it keeps the object it was made for.
 */
public final class TabListener {
    public final Object owner;

    public TabListener(Object owner) {
        this.owner = owner;
    }
}
