/*
 * Markdown string builders for the generated documentation: headings and plain lines end with a
 * newline, bold text and links do not, and code goes into a fenced block tagged with its language.
 */
package com.mivario.mobile.support.md

import com.google.gson.JsonObject

fun getH1(text: String) = "# $text\n"

fun getH2(text: String) = "## $text\n"

fun getH3(text: String) = "### $text\n"

fun getBold(text: String) = "**$text**"

fun getLink(url: String) = "<$url>"

fun getN(text: String) = "$text\n"

fun getJavascript(code: String) = fenced("javascript", code)

fun getCss(code: String) = fenced("css", code)

fun getJson(code: String) = fenced("json", code)

/**
 * Trailing whitespace is trimmed, so code "a;" followed by blank lines still ends as "a;\n```\n".
 */
private fun fenced(language: String, code: String) = "```$language\n${code.trimEnd()}\n```\n"

/**
 * Escapes '#' so that a CSS id selector at the start of a line is not read as a heading.
 */
fun getModifiedSharps(text: String) = text.replace("#", "\\#")

/**
 * The string value of [key], or null when it is absent or not a string.
 */
fun getString(json: JsonObject, key: String): String? =
    json.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
