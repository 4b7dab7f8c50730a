/*
 * Builds its message from the environment name, so "dev" yields "dev not found."
 */
package com.mivario.mobile.support.yaml.exeptions

internal data class EnvironmentNotFoundException(private val environment: String) :
    Exception(environment + " not found.")
