/*
 * Every method returns Unit, so results reach callers only through the callbacks passed in.
 * setEnvironment takes an unchecked string.
 */
package app.config

import app.main.ConfigLoadCallback
import app.main.ConfigNameCallback
import com.google.gson.JsonObject

/**
 * Loads the app's config (from an asset file or a given JSON) and hands it to the callback.
 */
interface ConfigProvider {
    fun setEnvironment(value: String)

    fun loadAssetConfig(filename: String, callback: ConfigNameCallback)

    fun getConfig(json: JsonObject, callback: ConfigLoadCallback)
}
