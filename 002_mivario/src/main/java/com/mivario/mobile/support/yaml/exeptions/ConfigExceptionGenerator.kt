/*
 * Supplies the IllegalArgumentException instances used when validating config sources, environment
 * names and outputs. Each value property is built once when the object initializes, so every throw
 * of it reuses the same instance and stack trace; only environmentNameNotFound creates a new one
 * per call.
 */
package com.mivario.mobile.support.yaml.exeptions

internal object ConfigExceptionGenerator {

    val invalidPath = IllegalArgumentException("Source path cannot be null or blank.")

    val missingIndexes = IllegalArgumentException("Source indexes are missed.")

    val invalidEnvName = IllegalArgumentException("Environment name cannot be null or blank.")

    val outputError = IllegalArgumentException("Output of environment should be a config file version 3, not null.")

    /**
     * The merged names appear in the list's toString form, so dev and prod show as [dev, prod].
     */
    fun environmentNameNotFound(name: String, mergedNames: List<String>) =
        IllegalArgumentException("Environment $name not found. Merged environment names are: $mergedNames.")

    val sourceNameCannotBeNullOrBlank = IllegalArgumentException("Config source name cannot be null or blank")

    val sourceOutputCannotBeNull = IllegalArgumentException("Config source output cannot be null")

    val envListCannotBeNullOrEmpty = IllegalArgumentException("Environment list cannot be null or empty.")

    val sourceListCannotBeNullOrEmpty = IllegalArgumentException("Source list cannot be null or empty.")
}
