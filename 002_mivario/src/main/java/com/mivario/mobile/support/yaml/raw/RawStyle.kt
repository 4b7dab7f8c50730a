package com.mivario.mobile.support.yaml.raw


/**
 * A style file's content and the section indexes it applies to; RawScript has the same shape plus
 * an execution field.
 */
data class RawStyle(
    val style : String,
    val indexes : List<Int>,
    val path : String
)
