/*
 * Creates the InternalConfigBuilder lazily on the first build, so constructing this class reads no
 * assets, and later builds reuse it. build suspends until the builder's asynchronous result for
 * the environment completes.
 */
package configloader

import android.content.Context
import com.google.gson.JsonObject
import com.mivario.mobile.support.yaml.exported.FileLoader
import com.mivario.mobile.support.yaml.exported.InternalConfigBuilder

/**
 * Builds the app's config for an environment from the YAML build file in the assets, with the
 * same builder as the command-line tool; paths in the YAML files are relative to the assets.
 */
class ConfigBuilder(context: Context) {
    private val assets = context.applicationContext.assets

    private val builder: InternalConfigBuilder by lazy {
        // Each path is opened from the application's assets and read whole as text, with the
        // reader closed after reading; a missing path throws from assets.open.
        InternalConfigBuilder.createInstance(
            FileLoader { path -> assets.open(path).bufferedReader().use { it.readText() } },
            BUILD_FILE
        )
    }

    suspend fun build(environmentName: String): JsonObject = builder.buildAsync(environmentName).await()

    companion object {
        const val BUILD_FILE = "config/build.yaml"
    }
}
