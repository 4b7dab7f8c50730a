package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * Nullable form of CssSource; path and indexes may each be null.
 */
@Keep
data class CssSourceModel(
    val path: String?,
    val indexes: List<Int>?
)
