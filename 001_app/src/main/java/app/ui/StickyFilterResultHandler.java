package app.ui;

import androidx.activity.k_2;

import app.injection.ScriptCallback;

import q9.p_2;

import r9.i_2;
import r9.j_2;

public final class StickyFilterResultHandler extends j_2 implements p_2 {

    public final StickyFilterHelper filter;

    public StickyFilterResultHandler(StickyFilterHelper stickyFilterHelper) {
        super(2);
        filter = stickyFilterHelper;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String res = (String) p0;
        ScriptCallback scriptCallback = (ScriptCallback) p1;
        i_2.f(res, "result");
        i_2.f(scriptCallback, "<anonymous parameter 1>");
        // A "null" script result starts nothing. Any other result goes unchanged to
        // StickyFilterInjection, with no check of the current tab.
        if (!i_2.a(res, "null")) {
            StickyFilterHelper stickyFilterHelper = filter;
            a1.k_2.G(k_2.y(stickyFilterHelper.activity), null, new StickyFilterInjection(stickyFilterHelper, res, null), 3);
        }
        return f9.p_2.a;
    }
}
