/*
 * A namespace only: the private constructor stops instances, and Provider declares no methods.
 */
package providers;

/** Holder of the provider type that AbstractDecoder keeps in a static field. */
public final class Providers {
    private Providers() {
    }

    public interface Provider {
    }
}
