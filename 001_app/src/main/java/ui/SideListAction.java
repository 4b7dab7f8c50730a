package ui;

import app.actions.ButtonBinding;
import actions.SideItemsReset;
import actions.SideItemsUpdate;

import app.serialization.AbstractDecoder;

import items.SideItem;

import java.util.ArrayList;
import java.util.List;

import app.navbar.NavBarController;

import r9.i_2;

/**
 * Applying sends the side's items to the controller; reverting sends a reset for the side.
 */
public final class SideListAction extends AbstractDecoder {
    public final SideFactory.Side side;
    public final List<SideItem> items;

    public SideListAction(SideFactory.Side side, ArrayList<SideItem> items) {
        this.side = side;
        // The list is kept by reference, so changes the caller makes before setCallback reach the
        // update.
        this.items = items;
    }

    /**
     * Both callbacks cast the listener to NavBarController, so any other ButtonBinding throws
     * ClassCastException.
     */
    @Override
    public final void setCallback(ButtonBinding listener) {
        i_2.f(listener, "listener");
        final SideItemsUpdate action = new SideItemsUpdate(side.value, items);
        ((NavBarController) listener).onEvent(action);
    }

    /**
     * No check is made here; a null listener fails at onEvent with a NullPointerException.
     */
    @Override
    public final void addCallback(ButtonBinding listener) {
        final SideItemsReset request = new SideItemsReset(side.value);
        ((NavBarController) listener).onEvent(request);
    }
}
