package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * execution may be null here too, while path and indexes may not.
 */
@Keep
data class JsSource(
    val path: String,
    val indexes: List<Int>,
    val execution: String?
)
