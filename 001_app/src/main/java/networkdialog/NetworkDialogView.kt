/*
 * Wraps one platform Dialog built once with the given view; show and dismiss check isShowing
 * first, so repeated calls do nothing.
 */
package networkdialog

import android.app.Dialog
import app.listeners.NoConnectionView
import com.mivario.orchestra.MainActivity

/**
 * The no-connection dialog: [dialogView] (layout dialog_no_connection, whose button opens the
 * wireless settings) shown over the main screen. Only the network coming back closes it.
 */
class NetworkDialogView(mainScreen: MainActivity, dialogView: NoConnectionView) {
  private val dialog = Dialog(mainScreen).apply {
    setContentView(dialogView)
    // Not cancelable: the back key and taps outside do not close it, which leaves dismiss as the
    // only way.
    setCancelable(false)
  }

  val isShowing: Boolean
    get() = dialog.isShowing

  fun show() {
    if (!dialog.isShowing) {
      dialog.show()
    }
  }

  fun dismiss() {
    if (dialog.isShowing) {
      dialog.dismiss()
    }
  }
}
