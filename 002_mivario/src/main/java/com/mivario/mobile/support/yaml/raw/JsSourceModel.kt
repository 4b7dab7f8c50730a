/*
 * Has the same fields as JsSource, but each is nullable, so absent keys read as null.
 */
package com.mivario.mobile.support.yaml.raw

data class JsSourceModel(
    val path: String?,
    val indexes: List<Int>?,
    val execution: String?
)
