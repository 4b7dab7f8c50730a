package app.core2;

import app.cart.CartCountListener;

/**
 * Cart count state with two listener kinds. No range is stated here for setCount.
 */
public interface CartRepository2 {
    void removeCartListener(CartCountListener cartCountListener);

    void addListener(CartListener cartListener);

    void clearCart();

    int getCount();

    void setCount(int i);
}
