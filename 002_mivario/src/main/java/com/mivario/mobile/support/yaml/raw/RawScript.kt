package com.mivario.mobile.support.yaml.raw


/**
 * A script file's content and the section indexes it applies to; execution is the only field here
 * that may be null.
 */
data class RawScript(
    val script : String,
    val indexes : List<Int>,
    val execution : String?,
    val path : String
)
