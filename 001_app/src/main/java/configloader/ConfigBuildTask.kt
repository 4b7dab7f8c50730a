/*
 * Adapts ConfigBuilder.build to a function of a scope and a continuation. invoke starts a suspend
 * block on the caller's continuation without interception. It returns either the finished
 * JsonObject at once or COROUTINE_SUSPENDED, resuming the continuation later.
 */
package configloader

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine body that builds the config of [environmentName]: a suspend block of a
 * CoroutineScope, as the callers start it.
 */
class ConfigBuildTask(
    private val configBuilder: ConfigBuilder,
    private val environmentName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<JsonObject>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<JsonObject>): Any? =
        suspend { configBuilder.build(environmentName) }.startCoroutineUninterceptedOrReturn(continuation)
}
