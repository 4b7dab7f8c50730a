/*
 * One class plays several roles. As a NavBar it builds an empty FrameLayout and ignores every bar
 * call. As a Factory it makes a ClickEvent from its owner.
 */
package app.navbar;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.actions.ClickEvent;
import app.events.ControllerEvent;
import app.section.web.WebSection;
import ui.Factory;

/**
 * Made with an owner whose type gives the role: with a context it is a nav bar with nothing in
 * it; with a selector it is a button action that clicks that page element; with the presenter it
 * is the listener of the tab observers.
 */
public final class TabListener implements NavBar, Factory {
    public final Object owner;

    public TabListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public ViewGroup createView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }

    @Override
    public void attach(WebSection webView) {
    }

    @Override
    public void hideButtons() {
    }

    @Override
    public void showButtons() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public ControllerEvent create() {
        // The cast only works when owner is a String selector; any other owner makes it throw
        // ClassCastException. Call create only on instances built with a selector.
        return new ClickEvent((String) owner);
    }
}
