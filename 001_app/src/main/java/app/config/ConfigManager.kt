/*
 * Loads a Config from a JSON object, either read from an asset file or handed in by the caller,
 * then tries to fetch a remote config from the URL the local one names and keeps whichever has the
 * higher configVersion. Each request starts a coroutine on the main dispatcher, while parsing and
 * the network call run on the IO dispatcher. The chosen config goes first to the caller's callback
 * and then to every registered listener.
 */
package app.config

import android.content.Context
import app.config2.Config
import app.common.AppConstants
import logging.Logger2
import app.main.ConfigLoadCallback
import app.main.ConfigNameCallback
import app.repository.Repository
import app.webview.util.onEach
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class ConfigManager(
    private val context: Context,
    private val assetsLoader: Repository,
) : ConfigProvider {

    private val listeners = mutableListOf<(Config) -> Unit>()

    private var environment: String? = null

    override fun setEnvironment(value: String) {
        environment = value
    }

    /**
     * The asset is read and parsed before loadConfig runs, so content that is not a JSON object
     * makes asJsonObject throw inside the coroutine and the callback is never reached.
     */
    override fun loadAssetConfig(filename: String, callback: ConfigNameCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            val content = assetsLoader.readAsset(filename)
            val json = JsonParser.parseString(content).asJsonObject

            loadConfig(json, callback)
        }
    }

    override fun getConfig(json: JsonObject, callback: ConfigLoadCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            loadConfig(json, callback)
        }
    }

    /**
     * withContext returns to the launching main dispatcher, so the callback and the listeners are
     * called on the main thread.
     */
    private suspend fun loadConfig(json: JsonObject, callback: (Config) -> Unit) {
        val localConfig = withContext(Dispatchers.IO) { json.toConfig() }

        val actualConfig = withContext(Dispatchers.IO) {
            // Any failure in the fetch, such as a non-2xx status, a missing body or malformed
            // JSON, becomes null here, and the local config is used instead.
            val remoteConfig = try {
                fetchRemoteConfig(localConfig.configFileUrl)
            } catch (e: Exception) {
                Logger2.log("ConfigManager - Parsing remote config failed with $e")
                null
            }

            when {
                // The remote config wins only when its version is strictly higher: local 3 with
                // remote 3 keeps the local one, while local 3 with remote 4 picks the remote one.
                remoteConfig != null &&
                        localConfig.configVersion < remoteConfig.configVersion -> {
                    Logger2.log("ConfigManager - Using remote config")
                    remoteConfig
                }

                else -> {
                    Logger2.log("ConfigManager - Using local config")
                    localConfig
                }
            }
        }

        // The caller's callback runs before any listener.
        callback(actualConfig)

        listeners.onEach { it(actualConfig) }
    }

    private fun fetchRemoteConfig(url: String): Config {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", AppConstants.USER_AGENT)
            .build()

        // The response cache sits under the app's cache directory and is capped at 10L * 1024 *
        // 1024 bytes (10 MiB); CacheControlInterceptor is added to the same client.
        val cacheDir = File(context.cacheDir, "config-cache")
        val cache = Cache(cacheDir, 10L * 1024 * 1024)

        val client = OkHttpClient.Builder()
            .addInterceptor(CacheControlInterceptor())
            .cache(cache)
            .build()

        // The cache and the response are closed once the config is read or the request fails.
        return cache.use { client.newCall(request).execute().use { it.run {
            val body = body

            // A non-2xx status or an absent body throws, and loadConfig catches it and falls back
            // to the local config.
            if (code !in 200..299 || body == null) {
                throw IOException("ConfigManager - Request for remote config failed")
            }

            JsonParser.parseString(body.string()).asJsonObject.toConfig()
        } } }
    }


}
