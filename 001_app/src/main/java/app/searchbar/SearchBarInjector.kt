/*
 * Adds a search bar to the navbar container of the page-th child of the main screen's container
 * view, at most once per page, then wires up its text field and buttons. The hint language comes
 * from the country string in the launching intent, parsed into a country code. A missing extra
 * becomes the literal "NULL" before parsing. getBottomNavigation separately reads the tab bar
 * navigation from the current view controller's tab bar binder.
 */
package app.searchbar

import ai.meldavex.device.CallbackClickListener
import ai.meldavex.grow.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import controller.ViewController
import controller.ViewControllerHolder
import country.CountryCode
import app.main.CountryCodes
import app.listeners.ClickHandler
import app.mainscreen.MainScreenActivity
import app.tabbar.TabBarBinder

object SearchBarInjector {
    /**
     * Requires the holder's current controller to be a ViewController, or the cast throws. Returns
     * null when that controller has no binder or the binder has no tab bar.
     */
    fun getBottomNavigation(): AHBottomNavigation? {
        val binder = ((ViewControllerHolder.current as ViewController).tabBarBinder as TabBarBinder?)
        return binder?.tabBar?.navigation
    }

    @JvmStatic
    fun addSearchBar(mainScreen: MainScreenActivity, page: Int) {
        val view = mainScreen.findViewById(R.id.container) as ViewGroup
        val childView = view.getChildAt(page)
        val navBarContainer = (childView as? ViewGroup)
                ?.findViewById<FrameLayout>(com.shop.orchestra.app.R.id.navbar_container)
        // Calling again for a page that already holds a search bar returns at once, so repeated
        // calls add no duplicates. If the child is not a ViewGroup or has no navbar container,
        // this check passes and the bar is built and wired but never attached.
        if(navBarContainer
                ?.findViewById<ConstraintLayout>(com.shop.orchestra.app.R.id.searchbar_layout) != null) {
            return
        }
        val inflater = mainScreen.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false so the container only supplies layout params; the bar is attached
        // explicitly on the next line.
        val inflatedView = inflater.inflate(com.shop.orchestra.app.R.layout.layout_searchbar, navBarContainer, false)
        navBarContainer?.addView(inflatedView)

        val editText = inflatedView.findViewById<EditText>(com.shop.orchestra.app.R.id.editText)
        val country = mainScreen.intent?.extras?.getString("com.orchestra.COUNTRY_CHOOSER")
            ?: "NULL"
        val countryCode = CountryCodes.parseCountry(country)
        // Any country code without its own case, including whatever "NULL" parses to, gets the
        // English hint.
        editText.hint = when(countryCode) {
            CountryCode.BE -> "Rechercher"
            CountryCode.AR -> "Buscar.."
            CountryCode.GR -> "Αναζήτηση.."
            CountryCode.FR -> "Rechercher.."
            CountryCode.NL -> "Ik zoek.."
            else -> "Search.."
        }
        editText.setHintTextColor(Color.parseColor("#808080"))
        val nullChecker = NullCheckingTextWatcher()
        editText.addTextChangedListener(nullChecker)

        // Pressing Enter in the field starts the web search, and the listener reads the field's
        // text at that moment.
        val keyListener = SearchKeyListener(
            mainScreen,
            editText
        )
        editText.setOnKeyListener(keyListener)

        val qrCodeButton = inflatedView.findViewById<ImageView>(com.shop.orchestra.app.R.id.qrcode_button)
        qrCodeButton.setOnClickListener(ClickHandler(2, mainScreen))

        val burgerMenu = inflatedView.findViewById<ImageView>(com.shop.orchestra.app.R.id.burger_menu)
        burgerMenu.setOnClickListener(CallbackClickListener(
            mainScreen,
            2
        ))

    }
}
