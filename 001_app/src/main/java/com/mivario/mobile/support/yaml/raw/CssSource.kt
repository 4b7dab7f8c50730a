package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * Non-null form of CssSourceModel; indexes may still be an empty list.
 */
@Keep
data class CssSource(
    val path: String,
    val indexes: List<Int>
)
