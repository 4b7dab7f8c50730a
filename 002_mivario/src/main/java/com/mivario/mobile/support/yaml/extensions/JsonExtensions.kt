/*
 * Gives a JsonObject, or null for any other element, so lookups can chain with ?.
 */
package com.mivario.mobile.support.yaml.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonElement.toJsonObject(): JsonObject? = if (isJsonObject) asJsonObject else null
