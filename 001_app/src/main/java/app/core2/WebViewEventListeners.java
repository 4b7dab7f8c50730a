/*
 * Declares a web-view event source's two listener lists and the callbacks for each: page callbacks
 * for screen and page-load events, and dialog callbacks for close, dialog and URL events.
 */
package app.core2;

import app.mainscreen.MainScreenEvent;
import services.OnCloseListener;

import java.util.ArrayList;

public interface WebViewEventListeners {

    /**
     * The list that dialog listeners register in.
     */
    ArrayList getDialogListeners();
    ArrayList getPageListeners();

    public interface PageCallbacks {
        void onScreenEvent(MainScreenEvent mainScreenEvent);
        void onPageStarted(String url);
        void onPageReset();
        void onPageFinished(String str);
    }

    /**
     * PageListener and DialogListener add no methods; they only extend their callback interfaces.
     */
    public interface PageListener extends PageCallbacks {
    }

    public interface DialogCallbacks {
        void onClose();
        void onDialogShown(OnCloseListener onCloseListener);
        void onUrlOpened(String str);
        void onUrlChanged(String str);
    }

    public interface DialogListener extends DialogCallbacks {
    }
}
