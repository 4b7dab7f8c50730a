package flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val q: CoroutineContext,
) : FlowCollector<T> {
    /**
     * The thread context is read from q once and reused for every emit.
     */
    private val r: Any = q.threadContextElements()
    private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    /**
     * Each value is emitted in context q without dispatching.
     */
    override suspend fun emit(value: T) = q.withContextUndispatched(value, r, emitRef)
}
