package app.tabbar

import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.util.StateSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.animation.BottomNavItem

 suspend fun loadIcon(
    tabBar: BottomTabBar,
    position: Int,
    tabBarItem: TabBarItem,
) {

    // Drawables are loaded on the IO dispatcher; only the item update and redraw run back in the
    // caller's context.
    val iconDrawable = withContext(Dispatchers.IO) {
        val drawable = StateListDrawable()

        // The selected state goes in before the wildcard because StateListDrawable uses the first
        // state that matches, so the wildcard icon only covers every other state.
        tabBarItem.activeIcon?.let {
            drawable.addState(
                intArrayOf(
                    android.R.attr.state_selected,
                    0
                ), it.createDrawable()
            )
        }

        drawable.addState(StateSet.WILD_CARD, tabBarItem.icon.createDrawable())
        drawable
    }
    val navigation = tabBar.navigation
    val items = navigation.t
    val bottomNavItem: BottomNavItem? = if (position >= 0 && position <= items.size - 1) {
        items[position] as BottomNavItem
    } else {
        Log.w("AHBottomNavigation", "The position is out of bounds of the items (" + items.size + " elements)")
        null
    }

    // The items were replaced by a shorter list while the icon loaded: there is no tab to update.
    bottomNavItem ?: return
    bottomNavItem.drawable = iconDrawable
    bottomNavItem.resId = 0

    navigation.a()
}

/**
 * The coroutine of [loadIcon] for one tab, as BottomTabBar launches it from Java; the
 * continuation argument is unused.
 */
class LoadIconCoroutine(
    private val tabBar: BottomTabBar,
    private val position: Int,
    private val tabBarItem: TabBarItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadIcon(tabBar, position, tabBarItem)
}
