/*
 * Writes to Android's log under one fixed tag; log is the same as debug, and both error forms
 * write at error level, the second with the throwable's stack trace.
 */
package logging

import android.util.Log

/**
 * The app's log.
 */
object Logger2 {
    private const val TAG = "Orchestra"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        debug(message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
