/*
 * A dialog tied to a SeparateBrowserFragment in which the back button first walks the embedded
 * browser's history. Only when there is no page left to go back to does it close the fragment and
 * notify the fragment's dialog listener.
 */
package app.main;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;

import app.core2.WebViewEventListeners;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserDialog extends Dialog {
    public final SeparateBrowserFragment fragment;

    public BrowserDialog(SeparateBrowserFragment fragment, FragmentActivity c, int i) {
        super(c, i);
        this.fragment = fragment;
    }

    @Override
    public final void onBackPressed() {
        // An unset browser or dialogListener throws an uninitialized-property exception rather
        // than failing quietly.
        InternalBrowser internalBrowser = this.fragment.browser;
        if (internalBrowser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browser");
            throw null;
        }
        if (!internalBrowser.goBack()) {
            SeparateBrowserFragment separateBrowserFragment = this.fragment;
            // isResumed is cleared before K and onClose are called. This stops the refresh loop in
            // TaskRunnable kind 0, which reposts itself only while this flag is true.
            separateBrowserFragment.isResumed = false;
            separateBrowserFragment.K(false, false);
            WebViewEventListeners.DialogCallbacks dialogCallbacks = this.fragment.dialogListener;
            if (dialogCallbacks != null) {
                dialogCallbacks.onClose();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
                throw null;
            }
        }
    }
}
