/*
 * Each title kind builds its own view on request and stops its own pending work in dispose.
 */
package app.header

import android.view.View
import android.view.ViewGroup

/**
 * The middle of a nav bar: a title text or image, laid out by the bar.
 */
interface HeaderController {
  /** A new title view for [parent], with constraint layout params that the bar then sets. */
  fun createTitleView(parent: ViewGroup): View

  fun dispose()
}
