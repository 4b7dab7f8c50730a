package u6;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Static helpers of the Kotlin runtime and kotlinx.coroutines under shortened names, each handing
 * on to the real function.
 */
public final class z0_2 {

    private z0_2() {
    }

    /** kotlin.collections.CollectionsKt.throwIndexOverflow: an index counted past Int.MAX_VALUE. */
    public static void F() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The state of a finished coroutine without its Incomplete box (JobSupportKt.unboxState). */
    public static Object J(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /** Flow.distinctUntilChanged(). */
    public static Flow m(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    /** Flow.flowOn(context). */
    public static Flow o(Flow flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
