package com.mivario.mobile.support.yaml.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

/**
 * Starts [block] on [dispatcher], as a child of the calling coroutine, and hands back its result to
 * await.
 */
suspend fun <T> withContextAsync(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): Deferred<T> =
    CoroutineScope(currentCoroutineContext()).async(dispatcher, block = block)
