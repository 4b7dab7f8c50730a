package com.mivario.mobile.support.yaml.raw

import androidx.annotation.Keep

/**
 * A null sources list and an empty one are different values here.
 */
@Keep
data class ConfigSourcesFileModel(
    val sources: List<ConfigSourceModel>?
)
