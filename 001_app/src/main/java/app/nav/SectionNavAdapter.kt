/*
 * Backs the side drawer's list. Each position yields a TextView that shows the NavItem's title.
 * Tapping it loads the item's URL through the WebSectionBridge and then closes the drawers.
 */
package app.nav

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config2.ConfigStyle
import app.section.web.NavItem
import app.section.web.WebSectionBridge

/**
 * The entries of a section's side drawer, in the style's side menu colour and size. A tap opens the
 * entry's URL in the section and closes the drawers.
 */
class SectionNavAdapter(
  private val context: AppCompatActivity,
  private val bridge: WebSectionBridge,
  private val items: List<NavItem>,
  private val style: ConfigStyle
) : BaseAdapter() {
  override fun getCount(): Int = items.size

  override fun getItem(position: Int): NavItem = items[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val item = items[position]
    // A recycled TextView keeps the padding, colour and size it got when it was made, so only its
    // text and click handler are set again for each position. Color.parseColor throws on a colour
    // string it cannot parse.
    val view = convertView as? TextView ?: TextView(context).apply {
      // 16 dp converted to pixels, e.g. 32 px at density 2.0.
      val padding = (16 * context.resources.displayMetrics.density).toInt()
      setPadding(padding, padding, padding, padding)
      setTextColor(Color.parseColor(style.sideMenuItemTextColor))
      textSize = style.sideMenuItemFontSize
    }
    view.text = item.title
    view.setOnClickListener {
      bridge.loadUrl(item.url)
      bridge.closeDrawers()
    }
    return view
  }
}
