/*
 * Binds a collector to a block, so invoking this with a scope runs the block on both.
 */
package flow.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScopedFlowCollect(
    private val block: suspend (CoroutineScope, FlowCollector<Any?>?) -> Unit,
    private val collector: FlowCollector<Any?>?
) {
    suspend operator fun invoke(scope: CoroutineScope) = block.invoke(scope, collector)
}
