package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * Kept from shrinking; execution is the only field here that may be null.
 */
@Keep
data class RawScript(
    val script : String,
    val indexes : List<Int>,
    val execution : String?,
    val path : String
)
