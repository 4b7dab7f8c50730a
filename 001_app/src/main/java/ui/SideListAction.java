/*
 * Pushes one side's navigation list to a NavBarController: both callbacks map the side to a
 * SideType and send the resulting event through the listener.
 */
package ui;

import app.actions.ButtonBinding;
import app.actions.ClearSideEvent;
import app.actions.NavItemsEvent;

import app.section.web.SideType;

import app.section.web.NavItem;

import java.util.ArrayList;
import java.util.List;

import app.navbar.NavBarController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applying sends the side's items to the controller; reverting sends a reset for the side.
 */
public final class SideListAction implements SetupBehavior {
    public final SideFactory.Side side;
    /**
     * Stored as the caller's list itself, not a copy.
     */
    public final List<NavItem> items;

    public SideListAction(SideFactory.Side side, ArrayList<NavItem> items) {
        this.side = side;
        this.items = items;
    }

    @Override
    public final void setCallback(ButtonBinding listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Non-LEFT sides map to RIGHT; a listener other than a NavBarController throws
        // ClassCastException at the cast.
        final NavItemsEvent action = new NavItemsEvent(side == SideFactory.Side.LEFT ? SideType.LEFT : SideType.RIGHT, items);
        ((NavBarController) listener).onEvent(action);
    }

    @Override
    public final void addCallback(ButtonBinding listener) {
        // Same mapping and cast as setCallback, minus the null check.
        final ClearSideEvent request = new ClearSideEvent(side == SideFactory.Side.LEFT ? SideType.LEFT : SideType.RIGHT);
        ((NavBarController) listener).onEvent(request);
    }
}
