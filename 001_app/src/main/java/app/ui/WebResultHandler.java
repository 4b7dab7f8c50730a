package app.ui;

import androidx.activity.k_2;

import app.injection.ScriptCallback;

import app.mainscreen.MainScreenActivity;

import app.web.WebEngine;

import q9.p_2;

import r9.i_2;
import r9.j_2;

import u6.z0_2;

public final class WebResultHandler extends j_2 implements p_2 {
    public final CartBadgeHelper handler;

    public WebResultHandler(CartBadgeHelper cartBadgeHelper) {
        super(2);
        handler = cartBadgeHelper;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String res = (String) p0;
        ScriptCallback scriptCallback = (ScriptCallback) p1;
        i_2.f(res, "result");
        i_2.f(scriptCallback, "<anonymous parameter 1>");
        // Script results arrive as JSON text, and "null" means no value, so no badge update is
        // started.
        if (!res.equals("null")) {
            CartBadgeHelper cartBadgeHelper = handler;

            MainScreenActivity activity = cartBadgeHelper.activity;
            // Only the current tab's section is checked; it must be a WebEngine or the cast fails.
            if (z0_2.q((WebEngine) activity.getSections().get(activity.presenter.tabs.owner.tabIndex))) {
                a1.k_2.G(k_2.y(cartBadgeHelper.activity), null, new SetCartBadgeValue(cartBadgeHelper, res, null), 3);
            }
        }
        return f9.p_2.a;
    }

}
