package app.mainscreen

import app.tabbar.TabBarView
import com.mivario.mobile.framework.MainScreenPresenter

/**
 * The tab bar's selection listener: hands the tapped tab to the presenter.
 */
class ConfigLoadedCallback(@JvmField val presenter: MainScreenPresenter) : TabBarView.TabSelectionListener
