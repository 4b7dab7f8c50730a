/*
 * Lazy initializer used by CartButtonItem. Each invoke returns a new CartCountListener bound to
 * the given style and owner, so it is the Lazy wrapper that keeps a single shared instance.
 */
package app.cart;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CartListenerFactory extends Lambda implements Function0 {
    public final CountLabelStyle style;
    public final CartButtonItem owner;

    public CartListenerFactory(CountLabelStyle style, CartButtonItem owner) {
        super(0);
        this.style = style;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new CartCountListener(this.style, this.owner);
    }
}
