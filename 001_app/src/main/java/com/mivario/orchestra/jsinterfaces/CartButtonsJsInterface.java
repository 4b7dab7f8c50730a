/*
 * Each getCartButtonsJSInterface call makes a new bridge over this same holder, so all such
 * bridges act on the one activity given at construction.
 */
package com.mivario.orchestra.jsinterfaces;

import com.mivario.orchestra.MainActivity;

/**
 * Holds the activity that the "CartButtonsInterface" bridge of the cart section works on.
 */
public final class CartButtonsJsInterface {
    public final MainActivity activity;

    public CartButtonsJsInterface(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final CartButtonsJsBridge getCartButtonsJSInterface() {
        return new CartButtonsJsBridge(this);
    }
}
