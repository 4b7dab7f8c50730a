/*
 * Describes one script by its path, a list of indexes and an optional execution value.
 */
package com.mivario.mobile.support.yaml.raw

data class JsSource(
    val path: String,
    val indexes: List<Int>,
    val execution: String?
)
