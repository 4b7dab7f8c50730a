package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * Kept from shrinking; RawScript has the same shape plus an execution field.
 */
@Keep
data class RawStyle(
    val style : String,
    val indexes : List<Int>,
    val path : String
)
