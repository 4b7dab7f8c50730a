package app.tabbar

import android.view.ViewGroup
import androidx.core.view.iterator
import x2.k_2

class TabBarBinder(val tabBar: BottomTabBar) : k_2 {
    // The second child of the navigation view is the container holding one view per tab.
    val icons by lazy {
        (tabBar.navigation.getChildAt(1) as ViewGroup).iterator().asSequence().toList()
            .map { TabView(it) }
    }
}
