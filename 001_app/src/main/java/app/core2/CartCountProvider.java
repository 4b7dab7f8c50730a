package app.core2;

/**
 * Gives the cart count to a web view plugin, as registered in the container.
 */
public interface CartCountProvider {
}
