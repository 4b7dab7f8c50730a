/*
 * A single-method callback through which a nav bar button sends its ControllerEvents.
 */
package app.actions

import app.events.ControllerEvent

/**
 * What a nav bar button reports its events to.
 */
interface ButtonBinding {
  fun onEvent(event: ControllerEvent)
}
