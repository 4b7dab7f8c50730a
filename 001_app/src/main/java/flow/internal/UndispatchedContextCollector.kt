/*
 * Wraps a collector so each emit runs in context q without dispatching, using thread context
 * elements computed once at construction and reused on every emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val q: CoroutineContext,
) : FlowCollector<T> {
    private val r: Any = threadContextElements(q)
    private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) = withContextUndispatched(q, value, r, emitRef)
}
