package c7;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * kotlinx.coroutines' MutableSharedFlow() factory under a shortened name: {@code b()} makes one
 * with its defaults (no replay, no extra buffer, emit suspends).
 */
public final class a_2 {

    private a_2() {
    }

    public static MutableSharedFlow b() {
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
