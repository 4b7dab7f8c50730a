package com.mivario.mobile.support.yaml.raw


/**
 * Kept from shrinking; execution is the only field here that may be null.
 */
data class RawScript(
    val script : String,
    val indexes : List<Int>,
    val execution : String?,
    val path : String
)
