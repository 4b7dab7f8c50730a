package app.section.web

import image.ImageSource

/**
 * An entry of a section's side drawer: its text, the URL it opens in the section, and the icon the
 * config gives it (null when it has none).
 */
class NavItem(val title: String, val url: String, val icon: ImageSource?)
