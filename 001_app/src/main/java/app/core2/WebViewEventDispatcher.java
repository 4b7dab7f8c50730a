/*
 * Fans web-view events out to two listener lists. Dialog callbacks hear close, dialog-shown,
 * URL-opened and URL-changed events, and page callbacks hear screen events and page start, reset
 * and finish. Each event goes to every listener in list order, and any String or dialog argument
 * is checked before the loop.
 */
package app.core2;

import app.mainscreen.MainScreenEvent;
import runtime.Intrinsics2;
import services.OnCloseListener;

import java.util.ArrayList;

public final class WebViewEventDispatcher implements
        WebViewEventListeners,
        WebViewEventListeners.DialogListener,
        WebViewEventListeners.PageListener {

    /**
     * Callers register by adding to the lists returned from getDialogListeners and getPageListeners.
     */
    public final ArrayList backListeners = new ArrayList();
    /**
     * Page callbacks, notified in insertion order by the four page events.
     */
    public final ArrayList pageListeners = new ArrayList();

    @Override
    public final void onClose() {
        // Listeners must not add to or remove from this list while being called, because the
        // for-each iterator would throw ConcurrentModificationException.
        for (WebViewEventListeners.DialogCallbacks listener : (ArrayList<WebViewEventListeners.DialogCallbacks>) this.backListeners) {
            listener.onClose();
        }
    }

    @Override
    public final ArrayList getDialogListeners() {
        // Returns the live list, not a copy, so a caller's additions take effect at the next
        // event.
        return this.backListeners;
    }

    @Override
    public final ArrayList getPageListeners() {
        // This is the same live list that the page events loop over.
        return this.pageListeners;
    }

    @Override
    public final void onScreenEvent(MainScreenEvent event) {
        // onScreenEvent checks nothing before looping, so a null event is passed to each page
        // callback as is.
        for (WebViewEventListeners.PageCallbacks listener : (ArrayList<WebViewEventListeners.PageCallbacks>) this.pageListeners) {
            listener.onScreenEvent(event);
        }
    }

    @Override
    public final void onDialogShown(OnCloseListener dialogController) {
        Intrinsics2.checkParameter(dialogController, "dialogController");
        // If one listener throws, the listeners after it in the list are not called for this
        // event.
        for (WebViewEventListeners.DialogCallbacks listener : (ArrayList<WebViewEventListeners.DialogCallbacks>) this.backListeners) {
            listener.onDialogShown(dialogController);
        }
    }

    @Override
    public final void onUrlOpened(String url) {
        Intrinsics2.checkParameter(url, "url");
        for (WebViewEventListeners.DialogCallbacks listener : (ArrayList<WebViewEventListeners.DialogCallbacks>) this.backListeners) {
            listener.onUrlOpened(url);
        }
    }

    @Override
    public final void onPageStarted(String url) {
        Intrinsics2.checkParameter(url, "url");
        for (WebViewEventListeners.PageCallbacks listener : (ArrayList<WebViewEventListeners.PageCallbacks>) this.pageListeners) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public final void onPageReset() {
        for (WebViewEventListeners.PageCallbacks listener : (ArrayList<WebViewEventListeners.PageCallbacks>) this.pageListeners) {
            listener.onPageReset();
        }
    }

    @Override
    public final void onPageFinished(String url) {
        Intrinsics2.checkParameter(url, "url");
        for (WebViewEventListeners.PageCallbacks listener : (ArrayList<WebViewEventListeners.PageCallbacks>) this.pageListeners) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        Intrinsics2.checkParameter(url, "url");
        for (WebViewEventListeners.DialogCallbacks listener : (ArrayList<WebViewEventListeners.DialogCallbacks>) this.backListeners) {
            listener.onUrlChanged(url);
        }
    }
}
