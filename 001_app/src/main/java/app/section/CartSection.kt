/*
 * Walks from the engine to its bridge, section and tab with safe casts. A step of any other type
 * gives null, and so false.
 */
package app.section

import app.engine.WebEngine
import app.section.web.WebSectionBridge
import app.tabbar.CartCounterType
import app.tabbar.TabBarItem

/** True for the section whose config has the cart feature (its tab shows the cart count). */
fun WebEngine.isCartSection(): Boolean {
    val tab = ((this as? WebSectionBridge)?.section as? WebSectionPage)?.tabData as? TabBarItem
    return tab != null && tab.cartCounterType != CartCounterType.NO
}
