/*
 * Needs nothing from the scope or its parameters, so it resolves no other definitions. Whether the
 * repository is shared depends on how the scope registers this function.
 */
package app.di;

import app.core2.CartRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CartRepositorySingle extends Lambda implements Function2 {
    public static final CartRepositorySingle INSTANCE = new CartRepositorySingle();

    public CartRepositorySingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        // Both arguments are ignored; every call returns a new CartRepository.
        return new CartRepository();
    }
}
