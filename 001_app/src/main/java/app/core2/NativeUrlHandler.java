/*
 * Declares view creation for a native action and URL, plus registration of listeners that are told
 * about native URLs.
 */
package app.core2;

import android.view.View;

public interface NativeUrlHandler {
    View createView(int i, String str);

    void addListener(NativeUrlListener nativeUrlListener);

    void removeListener(NativeUrlListener nativeUrlListener);

    public interface NativeUrlListener {
        void onNativeUrl(String str);
    }
}
