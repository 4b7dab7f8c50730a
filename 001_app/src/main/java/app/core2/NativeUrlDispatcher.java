/*
 * Notifies each registered NativeUrlListener of the URL in createView and then throws
 * UnsupportedOperationException, so createView ends by throwing for every input.
 */
package app.core2;

import android.view.View;

import app.config2.ConfigUtils;
import runtime.Intrinsics2;

import java.util.ArrayList;

public final class NativeUrlDispatcher implements NativeUrlHandler {

    public final ArrayList listeners = new ArrayList();

    @Override
    public final View createView(int nativeAction, String url) {
        Intrinsics2.checkParameter(url, "url");
        // nativeAction is not read; only the URL reaches the listeners.
        for (NativeUrlListener listener : (ArrayList<NativeUrlListener>) this.listeners) {
            listener.onNativeUrl(url);
        }
        throw new UnsupportedOperationException(ConfigUtils.concat("Native URL ", url, " was not found"));
    }

    @Override
    public final void addListener(NativeUrlListener urlListener) {
        Intrinsics2.checkParameter(urlListener, "source");
        this.listeners.add(urlListener);
    }

    @Override
    public final void removeListener(NativeUrlListener urlListener) {
        Intrinsics2.checkParameter(urlListener, "source");
        // ArrayList.remove drops the first equal entry only, so a listener added twice is still
        // notified once.
        this.listeners.remove(urlListener);
    }
}
