/*
 * Coroutine step that logs each new sticky-filter visibility value at debug level. invoke builds a
 * fresh instance through e, which copies the Boolean into shouldShowStickyFilter, and then runs g
 * on that copy with Unit. Each value therefore gets its own instance, and the object invoke is
 * called on is never written.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(f = "StickyFilterHelper.kt", l = {}, m = "invokeSuspend", c = "com.mivario.orchestra.util.StickyFilterHelper$1")
public final class StickyFilterChangeLogger extends k9.i_2 implements Function2<Object, Object, Object> {
    public boolean shouldShowStickyFilter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Boolean bool = (Boolean) obj;
        final Continuation continuation = (Continuation) obj2;
        return ((StickyFilterChangeLogger) (Object) e(bool, continuation)).g(kotlin.Unit.INSTANCE);
    }

    public StickyFilterChangeLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<kotlin.Unit> e(Object obj, Continuation<?> continuation) {
        final StickyFilterChangeLogger logger = new StickyFilterChangeLogger((Continuation) continuation);
        // The cast unboxes the value, so a null or non-Boolean argument throws here.
        logger.shouldShowStickyFilter = ((Boolean) obj).booleanValue();
        return (Continuation<kotlin.Unit>) (Continuation) logger;
    }

    @Override
    public final Object g(Object obj) {
        // Rethrows if the resumed value is a failure result, before anything is logged.
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = this.shouldShowStickyFilter;
        StringBuilder message = new StringBuilder();
        message.append("New shouldShowStickyFilter value = ");
        message.append(booleanValue);
        Timber.d(message.toString());
        return kotlin.Unit.INSTANCE;
    }
}
