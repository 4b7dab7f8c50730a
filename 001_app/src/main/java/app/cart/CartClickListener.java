/*
 * Handles cart button taps by asking the click factory for a ControllerEvent and passing it to the
 * owner's bound callback, which is treated as a NavBarController.
 */
package app.cart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.navbar.NavBarController;

import app.actions.ButtonBinding;
import app.actions.NavPresenter;

import app.section.web.WebSection;

import app.events.ControllerEvent;

import ui.Factory;

public final class CartClickListener implements View.OnClickListener {
    public final CartButtonItem owner;
    public final Factory clickBehavior;

    public CartClickListener(CartButtonItem cartButtonItem, Factory screen) {
        this.owner = cartButtonItem;
        this.clickBehavior = screen;
    }

    @Override
    public final void onClick(View view) {
        CartButtonItem this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Factory clickBehavior = this.clickBehavior;
        Intrinsics.checkNotNullParameter(clickBehavior, "$clickBehavior");
        ButtonBinding buttonBinding = this$0.callback;
        // The callback is optional, so if setCallback was never called or was given null, the tap
        // does nothing.
        if (buttonBinding != null) {
            // The casts need the binding to be a NavBarController and its presenter a WebSection;
            // other types throw ClassCastException.
            NavPresenter presenter = ((NavBarController) buttonBinding).presenter;
            if (presenter != null) {
                ((WebSection) presenter).context.getClass();
            }
        }
        ButtonBinding buttonBinding2 = this$0.callback;
        if (buttonBinding2 != null) {
            // The factory is called only when a callback exists, so an unbound button creates no
            // event.
            ControllerEvent rootHandler = clickBehavior.create();
            ((NavBarController) buttonBinding2).onEvent(rootHandler);
        }
    }
}
