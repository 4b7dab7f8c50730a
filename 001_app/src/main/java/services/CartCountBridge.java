/*
 * Keeps one provider, fixed at construction; the count itself is not cached here.
 */
package services;

import app.core2.CartCountProvider;

/**
 * Hands a web view plugin the cart count of the given provider.
 */
public final class CartCountBridge {
    public final CartCountProvider provider;

    public CartCountBridge(CartCountProvider provider) {
        this.provider = provider;
    }
}
