/*
 * Typed get and put extensions on a nullable SharedPreferences that pick the Boolean, Int, Float,
 * Long or String accessor from the runtime type of the default or value; a null preferences object
 * returns the default or writes nothing.
 */
@file:JvmName("PreferencesKt")

package app.credentials

import android.content.SharedPreferences

@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences?.get(key: String?, default: T): T {
    return when (this) {
        null -> default
        else -> {
            with(this) {
                // The default decides the accessor, so get("k", 0) reads an Int and get("k", 0L)
                // reads a Long; a stored value of a different type makes the platform getter throw
                // ClassCastException.
                when (default) {
                    is Boolean -> getBoolean(key, default) as T
                    is Int -> getInt(key, default) as T
                    is Float -> getFloat(key, default) as T
                    is Long -> getLong(key, default) as T
                    is String -> getString(key, default) as T
                    else -> throw IllegalArgumentException("Unsupported type ${default.javaClass}. Supports Boolean, Int, Float, Long and String are allowed only.")
                }
            }
        }
    }
}

fun <T : Any> SharedPreferences?.put(key: String?, value: T) {
    when (this) {
        null -> Unit
        else -> {
            this.edit()?.run {
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Float -> putFloat(key, value)
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    else -> throw IllegalArgumentException("Unsupported type ${value.javaClass}. Supports Boolean, Int, Float, Long and String are allowed only.")
                }
                // An unsupported type throws before this point, so nothing is written; commit
                // writes synchronously before put returns.
                commit()
            }
        }
    }
}
