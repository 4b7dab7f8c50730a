package app.events

/**
 * Something a nav bar button asks of its section: the nav bar hands it to the section it is
 * attached to.
 */
abstract class ControllerEvent
