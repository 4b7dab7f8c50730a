package com.mivario.mobile.support.yaml.raw


/**
 * Kept from shrinking; RawScript has the same shape plus an execution field.
 */
data class RawStyle(
    val style : String,
    val indexes : List<Int>,
    val path : String
)
