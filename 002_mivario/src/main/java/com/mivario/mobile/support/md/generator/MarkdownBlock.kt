/*
 * markdown is lazy, so generate runs once, on the first read, and later reads return the same
 * text; anything added afterwards is left out.
 */
package com.mivario.mobile.support.md.generator

/**
 * One part of the documentation: [generate] adds its text, and [markdown] runs it once and returns
 * what was added.
 */
abstract class MarkdownBlock {
    private val builder = StringBuilder()

    abstract fun generate()

    protected fun add(text: String) {
        builder.append(text)
    }

    val markdown: String by lazy {
        generate()
        builder.toString()
    }
}
