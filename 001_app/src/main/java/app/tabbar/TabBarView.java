package app.tabbar;

import app.config2.ConfigStyle;

import app.mainscreen.ConfigLoadedCallback;

import java.util.ArrayList;

/**
 * View interface for managing the bottom tab navigation bar via configuration.
 */
public interface TabBarView {

    /**
     * Listener for tab selection events.
     */
    public interface TabSelectionListener {
    }

    /**
     * Sets the listener for tab selection events.
     */
    void setSelectionListener(ConfigLoadedCallback listener);

    /**
     * Replaces the list of configured tabs.
     */
    void setItems(ArrayList items);

    /**
     * Applies styling from the app configuration.
     */
    void applyStyle(ConfigStyle style);

    /**
     * Enables or disables the tab at index, counted from zero in setItems order; BottomTabBar
     * passes the index straight to the navigation view.
     */
    void setItemEnabled(int index, boolean enabled);

    /**
     * Marks the tab at index as selected; with useCallback the selection listener is told too.
     */
    void selectTab(int index, boolean useCallback);

    /**
     * Makes the tab bar visible.
     */
    void show();

    /**
     * Hides the tab bar.
     */
    void hide();

    /**
     * Creates a binder for this tab bar.
     */
    TabBarBinder createAdapter();
}
