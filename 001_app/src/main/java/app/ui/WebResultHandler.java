/*
 * Callback for a script result that starts a SetCartBadgeValue coroutine for the CartBadgeHelper,
 * passing the result string. It does so only when the result is not the text null and the current
 * tab's section counts as a cart section.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import app.injection.ScriptCallback;

import app.mainscreen.MainScreenActivity;

import app.engine.WebEngine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.section.CartSectionKt;
import app.mainscreen.MainScreenActivityKt;

public final class WebResultHandler extends Lambda implements Function2 {
    public final CartBadgeHelper handler;

    public WebResultHandler(CartBadgeHelper cartBadgeHelper) {
        super(2);
        handler = cartBadgeHelper;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String res = (String) p0;
        ScriptCallback scriptCallback = (ScriptCallback) p1;
        Intrinsics.checkNotNullParameter(res, "result");
        Intrinsics.checkNotNullParameter(scriptCallback, "<anonymous parameter 1>");
        // res is non-null after the check above, so calling equals on it cannot throw.
        if (!res.equals("null")) {
            CartBadgeHelper cartBadgeHelper = handler;

            MainScreenActivity activity = cartBadgeHelper.activity;
            // The section at the current tab index is cast to WebEngine before the cart test, so a
            // section that is not a WebEngine throws here.
            if (CartSectionKt.isCartSection((WebEngine) activity.getSections().get(MainScreenActivityKt.currentTab(activity)))) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cartBadgeHelper.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCartBadgeValue(cartBadgeHelper, res, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
