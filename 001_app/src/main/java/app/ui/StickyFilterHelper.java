package app.ui;

import app.core.j0_2;

import androidx.activity.k_2;

import app.injection.JsInjectionSingleShot;

import app.web.WebEngine;

import com.mivario.orchestra.MainActivity;
import com.mivario.orchestra.NoOpResultHandler;

import kotlinx.coroutines.flow.l_2;
import kotlinx.coroutines.flow.p_2;

import r9.i_2;

import u6.z0_2;

/**
 * Turns values of stickyFilterFlow into show or hide scripts for the current tab's web engine.
 */
public final class StickyFilterHelper {

    public final MainActivity activity;

    public final p_2 stickyFilterFlow;

    public StickyFilterHelper(MainActivity mainActivity) {
        i_2.f(mainActivity, "mainActivity");
        this.activity = mainActivity;
        this.stickyFilterFlow = c7.a_2.b();
        kotlinx.coroutines.flow.b_2 stickyFilterDataFlow = z0_2.m(this.stickyFilterFlow);
        // Each value is logged by StickyFilterChangeLogger before the visibility stage below sees
        // it.
        kotlinx.coroutines.flow.b_2 loggedFlow = z0_2.o(new l_2(stickyFilterDataFlow, new StickyFilterChangeLogger(null)), j0_2.b);

        kotlinx.coroutines.flow.b_2 collectedFlow = z0_2.o(new l_2(loggedFlow, new StickyFilterVisibilityCollector(null)), kotlinx.coroutines.internal.l_2.a);
        // Errors raised by either stage above are handed to StickyFilterErrorLogger.
        kotlinx.coroutines.flow.i_2 catchingFlow = new kotlinx.coroutines.flow.i_2(collectedFlow, new StickyFilterErrorLogger(null));
        // Collection starts once, here in the constructor.
        a1.k_2.G(k_2.y(mainActivity), null, new kotlinx.coroutines.flow.e_2(catchingFlow, null), 3);

    }


    @k9.e_2(f = "StickyFilterHelper.kt", l = {}, m = "invokeSuspend", c = "com.mivario.orchestra.util.StickyFilterHelper$2")
    final class StickyFilterVisibilityCollector extends k9.i_2 implements q9.p_2 {

        public boolean shouldShowStickyFilter;

        @Override
        public final Object invoke(Object obj, Object obj2) {
            final Boolean bool = (Boolean) obj;
            final i9.d_2 continuation = (i9.d_2) obj2;
            return ((StickyFilterVisibilityCollector) (Object) e(bool, continuation)).g(f9.p_2.a);
        }

        public StickyFilterVisibilityCollector(i9.d_2 continuation) {
            super(2, continuation);
        }

        @Override
        public final i9.d_2<f9.p_2> e(Object obj, i9.d_2<?> continuation) {
            final StickyFilterVisibilityCollector collector =
                    new StickyFilterVisibilityCollector((i9.d_2) continuation);
            // Each value gets a fresh collector, so shouldShowStickyFilter is never shared between
            // emissions.
            collector.shouldShowStickyFilter = ((Boolean) obj).booleanValue();
            return (i9.d_2<f9.p_2>) (i9.d_2) collector;
        }

        @Override
        public final Object g(Object obj) {
            z0_2.G(obj);
            boolean shouldShowStickyFilter = this.shouldShowStickyFilter;
            MainActivity mainActivity = activity;
            String str;
            // true selects showStickyFilter, false selects hideStickyFilter.
            if (shouldShowStickyFilter) {
                str = "window.FAUtils.showStickyFilter()";
            } else {
                str = "window.FAUtils.hideStickyFilter();";
            }
            String code = str;
            JsInjectionSingleShot injection =
                    new JsInjectionSingleShot(code, NoOpResultHandler.INSTANCE);
            // Only the section at the current tab index receives the script; other sections are
            // not sent it.
            int tabIndex = mainActivity.presenter.tabs.owner.tabIndex;
            WebEngine engine = (WebEngine) mainActivity.getSections().
                    get(tabIndex);
            engine.inject(injection);

            return f9.p_2.a;
        }
    }
}
