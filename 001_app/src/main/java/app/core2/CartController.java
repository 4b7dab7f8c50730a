/*
 * Keeps a CartRepository2 and, when built, adds a CartListener to it whose count-added and
 * count-updated handlers do nothing.
 */
package app.core2;

import runtime.Intrinsics2;

public final class CartController {
    public final CartRepository2 cartRepository;

    public CartController(CartRepository2 cartRepository) {
        Intrinsics2.checkParameter(cartRepository, "cartRepository");
        this.cartRepository = cartRepository;

        // Each controller built adds one more listener.
        cartRepository.addListener(new CartListener() {
            @Override public final void onCountAdded(int i) {
            }

            @Override public final void onCountUpdated(int i) {
            }
        });
    }
}
