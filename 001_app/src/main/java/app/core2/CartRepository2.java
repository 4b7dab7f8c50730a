package app.core2;

/**
 * Cart count state and its listeners. No range is stated here for setCount.
 */
public interface CartRepository2 {
    void removeCartListener(CartListener cartListener);

    void addListener(CartListener cartListener);

    void clearListeners();

    int getCount();

    void setCount(int i);
}
