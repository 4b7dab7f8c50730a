/*
 * Made once and shared: each getCartJSInterface call returns a new bridge bound to the given
 * index. All of them read the same screen and go through the same badge helper, so every tab's
 * count ends up on one badge.
 */
package com.mivario.orchestra.jsinterfaces;

import app.ui.CartBadgeHelper;

import com.mivario.orchestra.MainActivity;

/**
 * Holds what the "CartInterface" bridges share: the screen whose selected tab they check and the
 * helper that sets the cart badge. One bridge is made per tab index.
 */
public final class CartJsInterface {
    public final MainActivity screen;
    public final CartBadgeHelper badgeHelper;

    public CartJsInterface(MainActivity mainActivity, CartBadgeHelper cartBadgeHelper) {
        this.screen = mainActivity;
        this.badgeHelper = cartBadgeHelper;
    }

    public final CartJsBridge getCartJSInterface(int tabIndex) {
        return new CartJsBridge(tabIndex, this);
    }
}
