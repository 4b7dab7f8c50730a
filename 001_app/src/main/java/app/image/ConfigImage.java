package app.image;

/**
 * Base of the config's image values (local, remote, default, resource) and of the other config
 * values that take their place: navigation bars and cart button actions.
 */
public abstract class ConfigImage {
}
