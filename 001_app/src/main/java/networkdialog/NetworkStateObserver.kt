/*
 * A pair of calls; implementations decide what watching the network involves.
 */
package networkdialog

/**
 * Watches the network while it is registered: the screen registers it in onStart and unregisters
 * it in onStop.
 */
interface NetworkStateObserver {
  fun register()

  fun unregister()
}
