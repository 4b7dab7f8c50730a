/*
 * Serves as a Kotlin no-argument function for the page's close request. invoke reads the browser's
 * listener when it is called, not at construction, so a listener set later is still reached. With
 * none set, the call does nothing and still returns Unit.
 */
package browser;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The page of an InternalBrowser called window.close(): its listener is asked to close it. */
public final class CloseWindowAction implements Function0<Unit> {
    public final InternalBrowser browser;

    public CloseWindowAction(InternalBrowser browser) {
        this.browser = browser;
    }

    @Override
    public Unit invoke() {
        InternalBrowser.Listener listener = browser.listener;
        if (listener != null) {
            listener.onClose();
        }
        return Unit.INSTANCE;
    }
}
