/*
 * Pairs the output sources file name with a non-null list of environments.
 */
package com.mivario.mobile.support.yaml.raw

data class RawConfig(
    val outputSourcesFileName: String,
    val environments: List<Environment>
)
