package com.mivario.mobile.support.yaml.exported

import com.mivario.mobile.support.yaml.builder.InternalConfigBuilderImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The Builder class which resolve dynamic YAML configuration using Yaml tools.
 */
interface InternalConfigBuilder {

    /**
     * Name of environment to merge from the stack of environments.
     */
    suspend fun buildAsync(environmentName: String): Deferred<JsonObject>

    /**
     * This function is a blocking version of [buildAsync].
     */
    @Throws(InterruptedException::class)
    fun build(environmentName: String): JsonObject = runBlocking(Dispatchers.Default) {
        // Blocks the calling thread until the result is ready. Any exception from buildAsync is
        // rethrown here by await.
        buildAsync(environmentName).await()
    }

    /**
     * Names of the merged environments.
     */
    fun getMergedEnvironmentNames(): List<String>

    companion object {
        /**
         * Instantiate an [InternalConfigBuilder] with the given [fileLoader] and YAML file path.
         */
        fun createInstance(fileLoader: FileLoader, yamlFilePath: String): InternalConfigBuilder {
            // Each call returns a new builder bound to this loader and path.
            return InternalConfigBuilderImpl(fileLoader, yamlFilePath)
        }
    }
}
