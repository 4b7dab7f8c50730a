package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * Both fields are non-null, though environments may still be an empty list.
 */
@Keep
data class RawConfig(
    val outputSourcesFileName: String,
    val environments: List<Environment>,
)
