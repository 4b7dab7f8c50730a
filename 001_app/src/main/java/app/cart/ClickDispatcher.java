/*
 * One click listener class serving two click sources, chosen by an integer type. Type 0 forwards a
 * nav-bar button tap as a ControllerEvent, and any other type loads a side-menu item's URL into a
 * web engine. The target and payload are untyped, so their runtime classes must match the type
 * given to the constructor.
 */
package app.cart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.navbar.NavBarController;

import app.actions.ButtonBinding;
import app.actions.NavPresenter;

import app.section.web.WebSection;

import app.events.ControllerEvent;

import sidemenu.SideMenuHandler;
import app.section.web.NavItem;

import ui.Factory;

import app.engine.WebEngine;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int handle = this.type;
        Object clickBehavior = this.payload;
        Object screen = this.target;
        // For example, new ClickDispatcher(button, 0, factory) runs the first branch, while type 1
        // with a SideMenuHandler and a NavItem runs the default branch.
        switch (handle) {
            case 0:
                ClickableButton this$0 = (ClickableButton) screen;
                Factory screen2 = (Factory) clickBehavior;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(screen2, "$clickBehavior");
                // With no listener bound, both checks fail and the tap is dropped without calling
                // the factory.
                ButtonBinding buttonBinding = this$0.listener;
                if (buttonBinding != null) {
                    // The casts need a NavBarController binding with a WebSection presenter; other
                    // types throw ClassCastException.
                    NavPresenter presenter = ((NavBarController) buttonBinding).presenter;
                    if (presenter != null) {
                        ((WebSection) presenter).context.getClass();
                    }
                }
                ButtonBinding buttonBinding2 = this$0.listener;
                if (buttonBinding2 != null) {
                    // A new event is created for each tap.
                    ControllerEvent rootHandler = screen2.create();
                    ((NavBarController) buttonBinding2).onEvent(rootHandler);
                }
                return;
            // Any other type: target is a SideMenuHandler and payload is a NavItem. A
            // mismatched pairing fails with ClassCastException.
            default:
                SideMenuHandler this$02 = (SideMenuHandler) screen;
                NavItem item = (NavItem) clickBehavior;
                int i = SideMenuHandler.MENU_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                WebEngine webEngine = this$02.engine;
                webEngine.loadUrl(item.getUrl());
                webEngine.reload();
                return;
        }
    }
}
