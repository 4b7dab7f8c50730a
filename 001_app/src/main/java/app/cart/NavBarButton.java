/*
 * Defines what every nav bar button offers: a state container with an id, a view and a click
 * binding, which must be disposed when it is no longer used.
 */
package app.cart;

import android.view.View;

import app.actions.ButtonBinding;

import state.StateContainer;

/**
 * Contract for a nav bar button; dispose must release whatever the button registered.
 */
public interface NavBarButton extends StateContainer {
    void dispose();

    String getId();

    View getView();

    void setCallback(ButtonBinding buttonBinding);
}
