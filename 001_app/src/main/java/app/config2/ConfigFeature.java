package app.config2;

/**
 * Base of a section's features: barcode scanner, cart and voice search.
 */
public abstract class ConfigFeature {
}
