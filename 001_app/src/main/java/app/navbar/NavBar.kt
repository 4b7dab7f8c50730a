/*
 * The contract for a section's top bar: attach binds it to the WebSection, createView builds its
 * view, and dispose ends it.
 */
package app.navbar

import android.view.ViewGroup
import app.section.web.WebSection

/**
 * A section's nav bar: its view above the page, its buttons, and the section it acts on.
 */
interface NavBar {
  fun attach(webView: WebSection)
  fun createView(parent: ViewGroup): ViewGroup
  fun hideButtons()
  fun showButtons()
  fun onResume()
  /** Back was pressed in the section; the drawers and the page handle it next. */
  fun onBackPressed()
  fun dispose()
}
