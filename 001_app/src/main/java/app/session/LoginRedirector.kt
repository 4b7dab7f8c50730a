package app.session

import android.view.View

/**
 * One tab's view, as the tab bar's binder lists them.
 */
class LoginRedirector(val view: View)
