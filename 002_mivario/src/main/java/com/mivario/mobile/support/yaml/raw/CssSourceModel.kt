package com.mivario.mobile.support.yaml.raw

/**
 * Represents a single css variable or selector and its related indexes.
 * A css selector is a line like this:
 *
 * {selector_name} {
 *      //style list
 * }
 *
 * Sometimes a style can apply only on some section indexes. A list of indexes can be specified.
 * {selector_name+indexes} {
 *     // style list
 * }
 *
 * @param path: the path of the css variable or selector.
 * @param indexes: the list of section indexes to which the current source applies to.
 */
data class CssSourceModel(val path: String?, val indexes: List<Int>?)
