/*
 * Counts serve only as triggers: an added count does nothing, and an updated count reloads
 * sections through their web engines.
 */
package mainscreen

import app.core2.CartListener
import com.mivario.mobile.framework.MainScreenPresenter

/**
 * Refreshes the sections when the cart count changes: every section but the shown one reloads, so
 * each page shows the cart of the current session.
 */
class LoginStatusListener(private val presenter: MainScreenPresenter) : CartListener {
    override fun onCountAdded(count: Int) {}

    override fun onCountUpdated(count: Int) {
        for ((index, section) in presenter.sections.withIndex()) {
            // With three sections and currentTab 1, sections 0 and 2 reload and the shown page is
            // left as it is.
            if (index != presenter.currentTab) {
                section.getWebEngine().reload()
            }
        }
    }
}
