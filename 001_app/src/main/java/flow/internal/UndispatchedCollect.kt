package flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class UndispatchedCollect(private val operator: ChannelFlowOperator<Any, Any>) {
    /**
     * Any operator that is not a da.h_2 fails this cast with ClassCastException.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) = (operator as da.h_2<*>).t.collect(collector)
}
