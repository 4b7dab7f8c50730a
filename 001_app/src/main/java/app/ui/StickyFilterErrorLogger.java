/*
 * Coroutine step that logs a throwable at error level, prefixed with "Error = ". invoke ignores
 * the flow collector argument, stores the throwable on a new instance and runs g on it with Unit,
 * so each call works on its own instance. StickyFilterHelper passes an instance of this class
 * along with its visibility pipeline.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;

import k9.i_2;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(f = "StickyFilterHelper.kt", l = {}, m = "invokeSuspend", c = "com.mivario.orchestra.util.StickyFilterHelper$3")
public final class StickyFilterErrorLogger extends i_2 implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
        final Throwable throwable = (Throwable) obj2;
        final Continuation continuation = (Continuation) obj3;
        StickyFilterErrorLogger logger = new StickyFilterErrorLogger(continuation);
        logger.error = throwable;
        return logger.g(Unit.INSTANCE);
    }

    public StickyFilterErrorLogger(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object g(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        StringBuilder message = new StringBuilder();
        message.append("Error = ");
        // Appending the Throwable uses its toString, so the message carries the class name and
        // message but no stack trace.
        message.append(th);
        Timber.e(message.toString());
        return Unit.INSTANCE;
    }
}
