/*
 * Stores the index last passed to onTabSelected, which is 0 at first; the activity is not stored.
 */
package app.tabs

import com.mivario.orchestra.MainActivity

/**
 * Keeps the tab that the main screen selected last.
 */
class TabBarController(activity: MainActivity) {
    var selectedTab = 0
        private set

    fun onTabSelected(index: Int) {
        selectedTab = index
    }
}
