/*
 * A single click listener whose int type decides what the target must be and what a click does.
 * Type 0 closes a SeparateBrowserFragment and notifies its dialog listener, type 1 finishes the
 * country management activity, and every other type calls u() on a q6.m_2. The target must match
 * the type, or the cast throws ClassCastException on the click.
 */
package app.main;

import android.app.Activity;
import android.view.View;

import com.mivario.orchestra.ui.ActivityCountryManagment;

import app.core2.WebViewEventListeners;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                SeparateBrowserFragment fragment = (SeparateBrowserFragment) target;
                int i = SeparateBrowserFragment.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is the same close sequence as BrowserDialog.onBackPressed and
                // DataReader.onClose: clear isResumed, call K(false, false), then notify the
                // listener. The listener must already be set.
                fragment.isResumed = false;
                fragment.K(false, false);
                WebViewEventListeners.DialogCallbacks dialogCallbacks = fragment.dialogListener;
                if (dialogCallbacks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
                    throw null;
                }
                dialogCallbacks.onClose();
                return;
            }
            case 1: {
                Activity activity = (ActivityCountryManagment) target;
                int i = ActivityCountryManagment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                ((q6.m_2) target).u();
                return;
            }
        }
    }

}
