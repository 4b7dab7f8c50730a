/*
 * Reordering the entries changes their ordinals, e.g. BOTTOM_LEFT is ordinal 2.
 */
package app.section.web

/** The corner of a section where its feature button sits, in the order of their codes 1 to 4. */
enum class PositionTypes {
  TOP_LEFT,
  TOP_RIGHT,
  BOTTOM_LEFT,
  BOTTOM_RIGHT
}
