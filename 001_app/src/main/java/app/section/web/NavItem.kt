package app.section.web

/** An entry of a section's side drawer: its text and the URL it opens in the section. */
class NavItem(val title: String, val url: String)
