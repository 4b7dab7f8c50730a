package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * All fields are nullable; path and indexes must be checked before building a JsSource.
 */
@Keep
data class JsSourceModel(
    val path: String?,
    val indexes: List<Int>?,
    val execution: String?
)
