/*
 * Holds one url fixed at construction, and create reads only that url, so every event made by one
 * instance navigates to the same page.
 */
package com.google.gson.internal;

import app.actions.NavigateEvent;
import app.events.ControllerEvent;

import ui.Factory;

/**
 * A nav-bar button action that opens url in the section's web view: each create gives a new
 * NavigateEvent. kind 0 is the only kind built.
 */
public final class e_2 implements Factory {
    public final String url;
    public final int kind;

    public e_2(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final ControllerEvent create() {
        return new NavigateEvent(url);
    }
}
