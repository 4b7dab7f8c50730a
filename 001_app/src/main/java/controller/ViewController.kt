/*
 * Holds untyped handles that other code sets and reads; every field starts null, and
 * ViewControllerHolder.current stays null until one is assigned.
 */
package controller

/**
 * What the main screen shows now: the login section's state, or the sections' states and the tab
 * bar's binder.
 */
class ViewController {
    var loginHandle: Any? = null
    var sectionHandles: List<Any>? = null
    var tabBarBinder: Any? = null
}

/** The view controller of the current config. */
object ViewControllerHolder {
    var current: ViewController? = null
}
