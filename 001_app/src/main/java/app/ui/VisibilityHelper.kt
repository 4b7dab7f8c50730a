package app.ui

/**
 * Kept by each web section for the showing and hiding of its progress overlay; it holds no state.
 */
class VisibilityHelper
