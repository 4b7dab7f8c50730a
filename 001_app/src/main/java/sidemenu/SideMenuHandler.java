/*
 * Keeps one engine for all entries, fixed at construction, so every entry opens in the same
 * engine.
 */
package sidemenu;

import app.engine.WebEngine;

/**
 * Handles taps on a side drawer's entries: each entry's URL opens in {@link #engine}.
 */
public final class SideMenuHandler {
    /** The id of the side menu's entries. */
    public static final int MENU_ID = 0;

    public final WebEngine engine;

    public SideMenuHandler(WebEngine engine) {
        this.engine = engine;
    }
}
