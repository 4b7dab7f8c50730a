/*
 * Keeps the web page's sticky filter in step with a stream of Boolean visibility values. The
 * constructor builds and starts one pipeline over stickyFilterFlow: repeated values are dropped,
 * each change is logged, and the inner collector then runs a show or hide script in the web
 * section of the current tab. The pipeline and the error logger are wrapped together, and
 * collection runs in the activity's lifecycle scope, so it stops when that scope is cancelled.
 */
package app.ui;

import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.LifecycleOwnerKt;

import app.injection.JsInjectionSingleShot;

import app.engine.WebEngine;

import com.mivario.orchestra.MainActivity;
import com.mivario.orchestra.NoOpResultHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.jvm.internal.Intrinsics;
import app.mainscreen.MainScreenActivityKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.ResultKt;


public final class StickyFilterHelper {

    public final MainActivity activity;

    /**
     * No replay and no extra buffer, with SUSPEND on overflow: a value emitted while no collector
     * is active is not kept, and otherwise the emitter waits until collectors take it.
     */
    public final MutableSharedFlow stickyFilterFlow;

    public StickyFilterHelper(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.activity = mainActivity;
        this.stickyFilterFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Drops consecutive equal values, so the sequence true, true, false reaches the later
        // stages as true then false.
        Flow stickyFilterDataFlow = FlowKt.distinctUntilChanged(this.stickyFilterFlow);
        // flowOn applies to the stages above it, so the shared flow, the distinct filter and the
        // change logger run on the IO dispatcher.
        Flow loggedFlow = FlowKt.flowOn(FlowKt.onEach(stickyFilterDataFlow, new StickyFilterChangeLogger(null)), Dispatchers.getIO());

        // The visibility stage touches the activity and a WebEngine, so it is moved to the main
        // dispatcher.
        Flow collectedFlow = FlowKt.flowOn(FlowKt.onEach(loggedFlow, new StickyFilterVisibilityCollector(null)), Dispatchers.getMain());
        kotlinx.coroutines.flow.i_2 catchingFlow = new kotlinx.coroutines.flow.i_2(collectedFlow, new StickyFilterErrorLogger(null));
        FlowKt.launchIn(catchingFlow, LifecycleOwnerKt.getLifecycleScope(mainActivity));

    }


    @DebugMetadata(f = "StickyFilterHelper.kt", l = {}, m = "invokeSuspend", c = "com.mivario.orchestra.util.StickyFilterHelper$2")
    final class StickyFilterVisibilityCollector extends k9.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public boolean shouldShowStickyFilter;

        @Override
        public final Object invoke(Object obj, Object obj2) {
            final Boolean bool = (Boolean) obj;
            final Continuation continuation = (Continuation) obj2;
            return ((StickyFilterVisibilityCollector) (Object) e(bool, continuation)).g(kotlin.Unit.INSTANCE);
        }

        public StickyFilterVisibilityCollector(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<kotlin.Unit> e(Object obj, Continuation<?> continuation) {
            final StickyFilterVisibilityCollector collector =
                    new StickyFilterVisibilityCollector((Continuation) continuation);
            collector.shouldShowStickyFilter = ((Boolean) obj).booleanValue();
            return (Continuation<kotlin.Unit>) (Continuation) collector;
        }

        @Override
        public final Object g(Object obj) {
            ResultKt.throwOnFailure(obj);
            boolean shouldShowStickyFilter = this.shouldShowStickyFilter;
            MainActivity mainActivity = activity;
            String str;
            if (shouldShowStickyFilter) {
                str = "window.FAUtils.showStickyFilter()";
            } else {
                str = "window.FAUtils.hideStickyFilter();";
            }
            String code = str;
            // Because the handler is NoOpResultHandler, the script's result is discarded.
            JsInjectionSingleShot injection =
                    new JsInjectionSingleShot(code, NoOpResultHandler.INSTANCE);
            // The script goes to the section at the current tab index. That entry must be a
            // WebEngine, or the cast throws.
            int tabIndex = MainScreenActivityKt.currentTab(mainActivity);
            WebEngine engine = (WebEngine) mainActivity.getSections().
                    get(tabIndex);
            engine.injectScriptFromBridge(injection);

            return kotlin.Unit.INSTANCE;
        }
    }
}
