package networkdialog

import androidx.lifecycle.lifecycleScope
import app.common.AppConstants
import app.injection.JsInjectionSingleShot
import app.listeners.NoConnectionView
import app.mainscreen.currentTab
import app.network.NetworkStateMonitor
import app.section.web.WebSection
import app.engine.WebEngine
import com.mivario.orchestra.MainActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Class watches network connection and shows dialog if internet connection is lost or absent
 */
class NetworkDialogPresenter(
  val mainScreen: MainActivity,
  val dialogView: NoConnectionView,
) : NetworkStateObserver {

  /**
   * Both are lazy, so register and unregister share the same monitor and listener instance.
   */
  val networkLazy = lazy { NetworkStateMonitor.instance }
  val listenerLazy = lazy { InternalListener() }
  val constants = AppConstants()

  override fun register() {
    networkLazy.value.registerListener(listenerLazy.value)
  }

  override fun unregister() {
    networkLazy.value.unregisterListener(listenerLazy.value)
  }

  inner class InternalListener : NetworkStateMonitor.Listener {

    val dialogLazy = lazy { NetworkDialogView(mainScreen, dialogView) }

    override fun onStateChanged(networkState: NetworkStateMonitor.NetworkState) {
      when (networkState) {
        NetworkStateMonitor.NetworkState.Absent -> dialogLazy.value.show()
        else -> {
          if (dialogLazy.value.isShowing) {
            // Connection is back while the dialog is shown: re-check every page
            processNetworkAvailability()
          }
        }
      }
    }

    /**
     * A page whose HTML contains "net::" is treated as a network error page. The script's result
     * comes as the text "true" or "false".
     */
    suspend fun checkNetworkAndShow(id: Int, webEngine: WebEngine) {
      val isLostConnection = suspendCoroutine<Boolean> { continuation ->
        webEngine.injectScriptFromBridge(
          JsInjectionSingleShot(
            "var source = document.getElementsByTagName('html')[0].innerHTML;\nsource.includes(\"net::\");"
          ) { result, _ ->
            continuation.resume(result.toBoolean())
          }
        )
      }
      // Only the current tab shows or dismisses the dialog.
      val isActive = id == mainScreen.currentTab()
      if (isActive && !isLostConnection) { // Dismiss dialog in case if it was shown previously and internet returned, but didn't automatically dismissed
        dialogLazy.value.dismiss()
      }
      if (isActive && isLostConnection) {
        // The dialog appears again once the reloaded page reports back through the listener.
        webEngine.addListener(InternalDialogCallback(webEngine) { dialogLazy.value.show() })
      }
      if (isLostConnection) {
        // This reloads the current URL, falling back to the section's starting URL when there is none.
        webEngine.loadUrl(webEngine.currentUrl ?: webEngine.startingUrl)
      }
      // Background tabs that loaded fine are simply reloaded.
      if (!isActive && !isLostConnection) {
        webEngine.reload()
      }
    }

    private fun processNetworkAvailability() {
      mainScreen.lifecycleScope.launch {
        val webViews = buildMap<Int, WebEngine> {
          // If getting the login view fails, only its entry is dropped and the tabs are still
          // checked.
          runCatching {
            // Key -1 keeps the login view apart from tab indices, which start at 0.
            put(-1, (mainScreen.presenter.loginSection as WebSection).getWebEngine())
          }
          val tabSet = mainScreen.getSections()
          if (tabSet.isNotEmpty()) {
            putAll(tabSet.mapIndexed { index, webview -> index to webview })
          }
        }
        // All pages are checked concurrently, and the coroutine waits for every check.
        webViews.map { (id, webEngine) ->
          async { checkNetworkAndShow(id, webEngine) }
        }.map { it.await() }
      }
    }
  }
}
