/*
 * Acts on the first onPageFinished only, then checks the finished page with a script whose text
 * result decides whether the lost-connection action runs.
 */
package networkdialog

import android.os.Handler
import android.os.Looper
import app.engine.WebEngine
import app.injection.JsInjectionSingleShot
import app.section.listeners.SectionListener

/**
 * Listens to one page load of [webEngine]: once the page has finished, it stops listening and
 * calls [onLostConnection] if the page is again a network error page (its HTML holds "net::").
 */
class InternalDialogCallback(private val webEngine: WebEngine, private val onLostConnection: () -> Unit) : SectionListener() {
  private var finished = false

  override fun onPageFinished(url: String?) {
    if (finished) {
      return
    }
    // Set before the script is sent, so finish events that arrive while it runs or before removal
    // are ignored.
    finished = true
    // Removed after the engine has told all its listeners, not while it goes through them.
    Handler(Looper.getMainLooper()).post { webEngine.removeListener(this) }
    webEngine.injectScriptFromBridge(
      JsInjectionSingleShot(
        "var source = document.getElementsByTagName('html')[0].innerHTML;\nsource.includes(\"net::\");"
      ) { result, _ ->
        if (result.toBoolean()) {
          // toBoolean accepts only the text true, in any case, which is how a true script result
          // comes back; any other result leaves the action unrun.
          onLostConnection()
        }
      }
    )
  }
}
