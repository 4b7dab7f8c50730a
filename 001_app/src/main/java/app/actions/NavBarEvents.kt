package app.actions

import app.events.ControllerEvent
import app.injection.ScriptCallback
import app.section.web.NavItem
import app.section.web.SideType

/** Opens [url] in the section, unless the section routes it elsewhere. */
class NavigateEvent(val url: String) : ControllerEvent()

/** Runs [script] in the section's page and hands its result to [callback]. */
class ScriptRequest(val script: String, val callback: (String, ScriptCallback) -> Unit) : ControllerEvent()

/** Clicks the page element that [selector] finds. */
class ClickEvent(val selector: String) : ControllerEvent()

/** Scans a barcode and opens [urlPattern] with the value in place of "%@". */
open class BarcodeEvent(val urlPattern: String) : ControllerEvent()

/** Opens the section's side drawer on [side]. */
class SideMenuEvent(val side: SideType) : ControllerEvent()

/** Shows [items] in the section's side drawer on [side]. */
class NavItemsEvent(val side: SideType, val items: List<NavItem>) : ControllerEvent()

/** Empties the section's side drawer on [side]. */
class ClearSideEvent(val side: SideType) : ControllerEvent()
