package app.mainthread

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The coroutine dispatcher that runs on [handler]'s thread (kotlinx-coroutines-android's
 * HandlerContext, which that library keeps internal).
 */
fun MainThreadDispatcher(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
