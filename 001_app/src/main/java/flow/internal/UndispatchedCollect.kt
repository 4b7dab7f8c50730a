@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl

internal class UndispatchedCollect(private val operator: ChannelFlowOperator<Any, Any>) {
    /**
     * Any operator that is not a ChannelFlowOperatorImpl fails this cast with ClassCastException.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) = (operator as ChannelFlowOperatorImpl<Any>).flow.collect(collector)
}
