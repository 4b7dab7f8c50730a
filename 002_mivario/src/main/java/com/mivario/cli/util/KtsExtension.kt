/*
 * Adds a list tail slice that never throws.
 */
package com.mivario.cli.util

/**
 * An out-of-range start index, such as 5 on a 3-item list, gives an empty list.
 */
fun <T> List<T>.subListExt(from: Int): List<T> {
    return try {
        subList(from, size)
    } catch (e: Throwable) {
        listOf()
    }
}
