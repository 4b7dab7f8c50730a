package com.mivario.mobile.support.yaml.raw

/**
 * Model class used to represents a config source file. A list is used as the file support multiple sources.
 */
data class ConfigSourcesFileModel(val sources: List<ConfigSourceModel>?)
