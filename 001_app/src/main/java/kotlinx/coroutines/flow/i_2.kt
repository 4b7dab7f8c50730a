package kotlinx.coroutines.flow

/**
 * The flow that `catch` returns, under its shortened name, for Java callers (Java cannot name
 * `catch`): [upstream] with [action] run on the exceptions it throws.
 */
class i_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> by upstream.catch(action)
