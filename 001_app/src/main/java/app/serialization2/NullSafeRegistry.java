/*
 * Adds a null-class entry to classHandlers, which HashMap accepts as a key.
 */
package app.serialization2;

public final class NullSafeRegistry extends DefaultTypeRegistry {

    public final class NullKeyMarker {
    }

    public NullSafeRegistry() {
        this.classHandlers.put(null, new NullKeyMarker());
    }
}
