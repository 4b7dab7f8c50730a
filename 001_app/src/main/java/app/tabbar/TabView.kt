package app.tabbar

import android.view.View

/**
 * One tab's view, as the tab bar's binder lists them.
 */
class TabView(val view: View)
