/*
 * Builds and caches the navigation bar view and routes controller events into the attached web
 * section. createView inflates the bar, fills the left and right containers with NavBarButton
 * views, measures them, and passes their widths to a ButtonLayoutStrategy that sizes the title
 * view. attach must run before onEvent does anything, and createView must run before hideButtons
 * or showButtons because those touch lateinit containers. dispose clears the presenter and
 * disposes the header controller and every button.
 */
package app.navbar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.BarcodeEvent
import app.actions.ButtonBinding
import app.actions.ClearSideEvent
import app.actions.ClickEvent
import app.actions.NavItemsEvent
import app.actions.NavPresenter
import app.actions.NavigateEvent
import app.actions.ScriptRequest
import app.actions.SideMenuEvent
import app.common.AppConstants
import app.cart.NavBarButton
import app.config2.ConfigStyle
import app.events.ControllerEvent
import app.header.HeaderController
import app.section.web.WebSection
import app.section.web.LoadState
import app.section.web.SideType
import app.webview.util.dpToPx
import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.mivario.mobile.framework.js.injections.JsInjectionKt
import com.shop.orchestra.app.R
import kotlin.math.max

class NavBarController(
  private val context: AppCompatActivity,
  private val style: ConfigStyle,
  private val titleController: HeaderController,
  private val layoutStrategy: ButtonLayoutStrategy,
  private val leftItems: List<NavBarButton>,
  private val rightItems: List<NavBarButton>
) : NavBar, ButtonBinding, View.OnClickListener {
  /**
   * Set by attach and cleared by dispose; while it is null, onEvent ignores every event.
   */
  @JvmField
  var presenter: NavPresenter? = null
  /**
   * Holds the result of createView, so repeated calls return the same view instead of inflating a
   * new one.
   */
  private var rootView: ViewGroup? = null
  private lateinit var _currentTitleView: View
  private val headerController: HeaderController = titleController

  /**
   * Decides how the title view is constrained and how wide it may be, given the measured pixel
   * widths of the two button containers.
   */
  abstract class ButtonLayoutStrategy {
    abstract fun layoutTitle(
      layoutParams: ConstraintLayout.LayoutParams,
      context: Context,
      style: ConfigStyle,
      leftButtonsWidth: Int,
      rightButtonsWidth: Int
    ): ConstraintLayout.LayoutParams

    object CenteredLayoutStrategy : ButtonLayoutStrategy() {
      override fun layoutTitle(
        layoutParams: ConstraintLayout.LayoutParams,
        context: Context,
        style: ConfigStyle,
        leftButtonsWidth: Int,
        rightButtonsWidth: Int
      ): ConstraintLayout.LayoutParams {
        layoutParams.d = R.id.navbar
        layoutParams.g = R.id.navbar
        layoutParams.h = R.id.navbar
        layoutParams.k = R.id.navbar

        // Reserves the wider button group on both sides so the title stays centered. For example,
        // a 1080 px screen with 200 px on the left, 120 px on the right and a side margin
        // converting to 48 px gives 1080 - 400 - 96 = 584.
        val titleWidth = context.resources.displayMetrics.widthPixels
          .minus(max(leftButtonsWidth, rightButtonsWidth) * 2)
          .minus(style.navBarSideMargin.dpToPx(context) * 2)

        layoutParams.L = titleWidth

        return layoutParams
      }
    }

    object LeadingLayoutStrategy : ButtonLayoutStrategy() {
      override fun layoutTitle(
        layoutParams: ConstraintLayout.LayoutParams,
        context: Context,
        style: ConfigStyle,
        leftButtonsWidth: Int,
        rightButtonsWidth: Int
      ): ConstraintLayout.LayoutParams {
        layoutParams.e = R.id.leftButtonsContainer
        layoutParams.h = R.id.navbar
        layoutParams.k = R.id.navbar

        // Subtracts each group only once, so the same example gives 1080 - 200 - 120 - 96 = 664.
        val titleWidth = context.resources.displayMetrics.widthPixels
          .minus(leftButtonsWidth)
          .minus(rightButtonsWidth)
          .minus(style.navBarSideMargin.dpToPx(context) * 2)

        layoutParams.L = titleWidth

        return layoutParams
      }
    }
  }

  override fun onClick(v: View) {
  }

  /**
   * Assigned only inside createView, so hideButtons and showButtons throw if they are called
   * before it.
   */
  lateinit var leftButtonContainer: ViewGroup
  lateinit var rightButtonContainer: ViewGroup
  override fun createView(parent: ViewGroup): ViewGroup {
    // The bar is built only on the first call; later calls ignore parent and return the cached
    // bar.
    if (rootView == null) {
      val nb = LayoutInflater.from(context).inflate(R.layout.navbar_test, parent, false) as ViewGroup
      leftButtonContainer = nb.findViewById(R.id.leftButtonsContainer)
      rightButtonContainer = nb.findViewById(R.id.rightButtonsContainer)
      // When this flag is set the buttons start hidden, and only showButtons makes them visible.
      if(ExperimentalFlags.get().supportNativeSchemaUrls) {
        leftButtonContainer.visibility = View.INVISIBLE
        rightButtonContainer.visibility = View.INVISIBLE
      }
      nb.setBackgroundColor(Color.parseColor(style.navBarBackgroundColor))
      val sideMargin = style.navBarSideMargin.dpToPx(context)
      nb.setPadding(sideMargin, 0, sideMargin, 0)

      nb.visibility = View.VISIBLE

      _currentTitleView = titleController.createTitleView(nb)

      addButtons(leftButtonContainer, leftItems)
      // Measuring with UNSPECIFIED specs gives each container's natural width before layout, which
      // the strategy needs. Each measure comes after its addButtons call, so the width includes
      // every button and spacer.
      val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      leftButtonContainer.measure(wMeasureSpec, hMeasureSpec)

      addButtons(rightButtonContainer, rightItems)
      val wMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      val hMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      rightButtonContainer.measure(wMeasureSpec2, hMeasureSpec2)

      val context = nb.context
      val leftButtonWidth = leftButtonContainer.measuredWidth
      val rightButtonWidth = rightButtonContainer.measuredWidth

      // The cast assumes the title view already carries ConstraintLayout params. The strategy
      // mutates this object in place, so its return value is not used.
      val layoutParams = _currentTitleView.layoutParams as ConstraintLayout.LayoutParams
      layoutStrategy.layoutTitle(layoutParams, context, style, leftButtonWidth, rightButtonWidth)

      // The title is added after its params are set, so it joins the bar already constrained. Its
      // clicks go to onClick, which does nothing.
      nb.addView(_currentTitleView)
      _currentTitleView.setOnClickListener(this)

      rootView = nb
    }
    return rootView!!
  }

  override fun onEvent(event: ControllerEvent) {
    // The casts assume the attached presenter is a WebSection whose presenter's view is also a
    // WebSection; anything else throws ClassCastException.
    val local = presenter ?: return
    // Events are handled by the web section's presenter and its view
    val webPresenter = (local as WebSection).presenter
    val web = webPresenter.view as WebSection
    when (event) {
      is NavigateEvent -> {
        // The URL is loaded only when the presenter does not take it over. The load state is set
        // first, so it already reads LOADING_URL when loading starts.
        if (!webPresenter.shouldOverrideUrl(event.url)) {
          webPresenter.loadState = LoadState.LOADING_URL
          web.webView.loadUrl(event.url)
        }
      }
      is ScriptRequest -> {
        web.evaluateScript(event.script, event.callback)
      }
      is ClickEvent -> {
        // The selector is escaped before it is placed inside the single-quoted JavaScript string,
        // and the result of the click is discarded.
        web.evaluateScript("document.querySelector('${AppConstants.escapeSelector(event.selector)}').click();", JsInjectionKt.getEmptyResultHandler())
      }
      is BarcodeEvent -> {
        web.scanner.scan(event.urlPattern)
      }
      is SideMenuEvent -> {
        // Both branches open the menu on the side named by the event.
        when (event.side) {
          SideType.LEFT -> {
            web.openSideMenu(SideType.LEFT)
          }
          SideType.RIGHT -> {
            web.openSideMenu(SideType.RIGHT)
          }
        }
      }
      is NavItemsEvent -> { web.setNavItems(event.side, event.items) }
      is ClearSideEvent -> { web.setNavItems(event.side, listOf() ) }
    }
  }

  override fun dispose() {
    // The presenter is cleared first, so any event that arrives during teardown is ignored.
    presenter = null

    headerController.dispose()
    titleController.dispose()

    for (item in leftItems) {
      item.dispose()
    }

    for (item in rightItems) {
      item.dispose()
    }
  }

  /**
   * Forwards the resume to every button, the left group first.
   */
  override fun onResume() {
    for (item in leftItems) {
      item.onResume()
    }

    for (item in rightItems) {
      item.onResume()
    }
  }

  /**
   * Adds each button at the configured size and registers this controller as its callback. An
   * empty list adds nothing.
   */
  fun addButtons(buttonContainer: ViewGroup, buttons: List<NavBarButton>) {
    for ((idx, button) in buttons.withIndex()) {
      val buttonView = button.view
      buttonView.layoutParams = ViewGroup.LayoutParams(style.navBarButtonWidth.dpToPx(buttonContainer.context), style.navBarButtonHeight.dpToPx(buttonContainer.context))
      buttonContainer.addView(buttonView)
      button.setCallback(this)
      // Only the last button meets this condition, so spacers go between neighbors and never after
      // the last one. Three buttons with positive spacing give five children, and zero or negative
      // spacing adds no spacers.
      if(idx >= buttons.size - 1) continue;
      if(style.navBarButtonSpacing > 0f) {
        val space = Space(buttonContainer.context)
        val spaceWidth = style.navBarButtonSpacing.dpToPx(buttonContainer.context)
        space.layoutParams = ViewGroup.LayoutParams(spaceWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        buttonContainer.addView(space)
      }
    }
  }

  override fun hideButtons() {
    leftButtonContainer.visibility = View.INVISIBLE
    rightButtonContainer.visibility = View.INVISIBLE
  }

  override fun showButtons() {
    leftButtonContainer.visibility = View.VISIBLE
    rightButtonContainer.visibility = View.VISIBLE
  }

  override fun onBackPressed() { }
  /**
   * Must be called before onEvent can act on anything.
   */
  override fun attach(webView: WebSection) {
    presenter = webView
  }
}
