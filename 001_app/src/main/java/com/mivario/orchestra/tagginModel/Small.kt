/*
 * Gson-mapped record of three strings read from JSON keys alt, title, url.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

data class Small(
    @b_2("alt")
    val alt: String,
    @b_2("title")
    val title: String,
    @b_2("url")
    val url: String
)
