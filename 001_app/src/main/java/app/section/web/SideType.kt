/*
 * Two values only: LEFT has ordinal 0 and RIGHT has ordinal 1.
 */
package app.section.web

/** The side drawer of a section: left or right of the page. */
enum class SideType {
  LEFT,
  RIGHT
}
