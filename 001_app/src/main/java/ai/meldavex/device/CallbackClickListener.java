/*
 * Routes a view click to one of three targets chosen by mode: a DebugActivity handler, an expand
 * toggle on ActivityCountryManagment, or a script run in MainActivity that opens or closes a web
 * menu. The target is stored as a KeyEvent.Callback and cast for each mode, so the caller must
 * pair each mode with the matching type or the cast throws ClassCastException.
 */
package ai.meldavex.device;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.mivario.orchestra.MainActivity;
import com.mivario.orchestra.ui.ActivityCountryManagment;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public CallbackClickListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                DebugActivity.onCallbackButtonClick((DebugActivity) target, view);
                break;
            case 1:
                ActivityCountryManagment activityCountryManagment = (ActivityCountryManagment) target;
                int defaultIndex = ActivityCountryManagment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activityCountryManagment, "this$0");
                activityCountryManagment.setBelgieExpanded(!activityCountryManagment.vlaamsExpanded);
                break;
            // Every mode other than 0 and 1 lands here, and an activity that is not a MainActivity
            // makes the click a no-op rather than an error.
            default:
                Activity activity = (Activity) target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.evaluateScript("if(window.FAUtils.menuVisible()){window.FAUtils.closeMenu()}else{window.FAUtils.showMenu()}");
                    break;
                }
                break;
        }
    }
}
