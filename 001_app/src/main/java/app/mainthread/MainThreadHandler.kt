/*
 * Builds Handlers for a Looper that are made asynchronous where the platform allows it. The
 * object's init tries to wrap a main-looper handler in a MainThreadDispatcher, and runCatching
 * discards any failure.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching { MainThreadDispatcher(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // createAsync is static, so invoke gets a null receiver.
                val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper)
                handler as Handler
            }

            else -> {
                try {
                    // Hidden constructor that creates an asynchronous handler
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // A null callback and true for the async flag; only a missing constructor
                    // falls back to a plain Handler, and any other reflection error propagates.
                    constructor.newInstance(looper, null, true)
                } catch (t: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }
}
