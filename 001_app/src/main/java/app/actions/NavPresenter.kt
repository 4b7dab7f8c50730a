package app.actions

/**
 * The section a nav bar acts on.
 */
interface NavPresenter
