package app.state

/**
 * The state of a section's view, as the main screen's view controller keeps it.
 */
interface ViewState
