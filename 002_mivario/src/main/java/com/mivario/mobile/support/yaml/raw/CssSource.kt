package com.mivario.mobile.support.yaml.raw

/**
 * Models a css target source.
 * @param path: the path of the css variable or selector.
 * @param indexes: the list of section indexes to which the current source applies to.
 */
data class CssSource(val path: String, val indexes: List<Int>)
