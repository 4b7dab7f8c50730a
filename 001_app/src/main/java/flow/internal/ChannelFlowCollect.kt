/*
 * Collects a ChannelFlow by starting a producer coroutine in the given scope, which runs the
 * flow's collectToFun, and then forwards each element it sends to the stored collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package flow.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

class ChannelFlowCollect(
    private val flow: FlowCollector<Any>,
    private val channelFlow: ChannelFlow<Any>
)  {
    suspend operator fun invoke(scope: CoroutineScope) {
            // ATOMIC start means the producer cannot be cancelled before its block begins to run.
            val channel = scope.produce(
                context = channelFlow.context,
                // an optional channel is produced as a buffered one
                capacity = channelFlow.capacity.let { c -> if (c == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else c },
                onBufferOverflow = channelFlow.onBufferOverflow,
                start = CoroutineStart.ATOMIC,
                block = channelFlow.collectToFun
            )
            // Suspends until the channel closes, and cancels the channel if the emitting fails.
            flow.emitAll(channel)
    }
}
