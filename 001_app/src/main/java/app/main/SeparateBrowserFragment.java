/*
 * show builds the browser, wires its listener, puts it in a full-screen dialog, loads the URL and
 * sets isResumed, then posts the first TaskRunnable to the main looper. K only dismisses the
 * dialog and drops its reference. The public fields are what the listener and the runnable share
 * with this object.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;

import app.core2.WebViewEventListeners;

/**
 * A modal in-app browser: an InternalBrowser in a full-screen BrowserDialog over the activity.
 * While it is shown (isResumed), a TaskRunnable runs the page's continuous injections every
 * 100 ms. Back walks the browser's history and then closes it (BrowserDialog); the close paths
 * clear isResumed, call K and tell dialogListener.
 */
public final class SeparateBrowserFragment {
    public static final int NO_REQUEST_CODE = -1;

    public InternalBrowser browser;
    public boolean isResumed;
    public WebViewEventListeners.DialogCallbacks dialogListener;
    private BrowserDialog dialog;

    /** Opens url in a new dialog over activity; listener hears its events. */
    public final void show(FragmentActivity activity, String url, String userAgent, WebViewEventListeners.DialogCallbacks listener) {
        dialogListener = listener;
        browser = new InternalBrowser(activity, null);
        browser.listener = new DataReader(0, this);
        // The dialog is shown before load, so the page starts loading in a view that is already in
        // a window.
        dialog = new BrowserDialog(this, activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(browser);
        dialog.show();
        browser.load(null, url, userAgent);
        isResumed = true;
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable is posted rather than run inline, so it runs after show has returned, with
        // isResumed already true.
        handler.post(new TaskRunnable(this, 0, handler));
    }

    /** Dismisses the dialog (the dialog fragment's dismiss). */
    public final void K(boolean allowStateLoss, boolean fromOnDismiss) {
        // The null check makes a second call, or a call before show, do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
