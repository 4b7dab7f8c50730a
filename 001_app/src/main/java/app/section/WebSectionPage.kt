package app.section

import androidx.appcompat.app.AppCompatActivity
import app.navbar.NavBar
import app.section.web.WebPageConfig
import app.section.web.WebSection
import app.tab.TabData

/**
 * A content section showing a web page, with its entry in the tab bar.
 */
class WebSectionPage(
  context: AppCompatActivity,
  sectionId: Int,
  host: NavBar,
  config: WebPageConfig,
  val tabData: TabData,
  startingUrl: String
) : WebSection(context, sectionId, host, config, startingUrl)
