/*
 * Turns an Enter press in the native search field into a search on the web page shown in section
 * 1. The listener hides the keyboard and builds a JavaScript snippet that fills the page's mobile
 * search input and clicks its submit button. It switches to tab 1 if needed, then hands the
 * snippet to that section's web engine as a single-shot injection paired with a handler that
 * clears the search bars.
 */
package app.searchbar

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.mivario.orchestra.ClearSearchBarsHandler
import com.mivario.orchestra.MainActivity
import app.injection.JsInjectionSingleShot
import logging.Logger2
import app.mainscreen.MainScreenActivity
import org.json.JSONObject
import app.engine.WebEngine

class SearchKeyListener(mainScreen: MainScreenActivity, val searchField: EditText): View.OnKeyListener {

    /**
     * Stored as a plain Activity; onKey re-casts it to MainActivity and skips the search when the
     * host is not one.
     */
    val activity: Activity = mainScreen

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val activity = activity as? MainActivity
        // Only the Enter key going down, from a MainActivity host, triggers a
        // search; its key-up, any other key or host passes through untouched.
        if(keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN && activity != null) {
            val searchText = searchField.text.toString()
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding needs a window token, so a new View stands in when nothing has focus.
            imm.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken,
                0
            )
            Logger2.debug("searchText: $searchText")
            // The search text is inserted as a quoted JS string literal
            val js = "document.querySelector('div.container.search-mobile.d-xl-none.pb-3 > div > form > input.form-control.search-field.general-search-input').value = ${JSONObject.quote(searchText)} ; document.querySelector('div.container.search-mobile.d-xl-none.pb-3 > div > form > button.search-submit').click();"
            val searchInjection = JsInjectionSingleShot(
                js,
                ClearSearchBarsHandler(activity)
            )
            // Tab 1 is selected before the injection whenever another tab is current. The cast of
            // section 1 to WebEngine throws if that section is anything else.
            val tabBarHolder = activity.presenter.tabBarHolder
            if (activity.presenter.currentTab != 1) {
                tabBarHolder.tabBarManager.selectTab(1, true)
            }
            (activity.getSections()[1] as WebEngine).injectScriptFromBridge(searchInjection)

        }
        // Always returns false, even after a search, so the key event is never consumed and the
        // EditText's own handling still runs.
        return false
    }
}
