/*
 * Intercepts web requests whose URL contains "product_search", but only when productUrlPrefix is
 * set, and answers them with another page. It fetches the search URL itself and parses the reply
 * with readJson. If the reply has a non-empty "hits" array, the first hit's product_id is trimmed
 * and the page at productUrlPrefix + id + ".html" is served. Otherwise onNoHits runs and the
 * fallbackUrl page is served. Any exception is logged and null is returned.
 */
package com.mivario.orchestra

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.webview.RequestInterceptor
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import logging.Logger2

class SearchRedirectInterceptor(
    val productUrlPrefix: String?,
    val fallbackUrl: String,
    val onNoHits: () -> Unit
) : RequestInterceptor {
    override fun shouldInterceptRequest(url: WebResourceRequest): WebResourceResponse? {
        if ("product_search" in url.url.toString() && productUrlPrefix != null) {
            val requestUrl = url.url.toString()
            val searchUrl = URL(requestUrl)
            val urlConnection = searchUrl.openConnection() as HttpURLConnection

            try {
                val responseJson = readJson(urlConnection)

                // Hits may be missing or empty, and both lead to the fallback branch. A product_id
                // that is not a String throws ClassCastException and ends in the catch block.
                val firstProductId =
                    if (responseJson.has("hits") && (responseJson.get("hits") as JSONArray).length() > 0) {
                        val hits = responseJson.get("hits") as JSONArray
                        val firstHit = hits.get(0) as JSONObject
                        firstHit.get("product_id") as String
                    } else {
                        // No hits (no key or an empty list): notify and serve the fallback page instead
                        Logger2.debug("product_search_ no hits")
                        onNoHits()
                        val redirectUrl = fallbackUrl
                        val productUrl = URL(redirectUrl)
                        val redirectUrlConnection = productUrl.openConnection() as HttpURLConnection
                        Logger2.debug("product_search_ no hits redirect to $redirectUrlConnection")
                        return WebResourceResponse(
                            redirectUrlConnection.contentType.split(";")[0],
                            "utf-8",
                            redirectUrlConnection.inputStream
                        )
                    }

                // The search connection opened here is disconnected in the finally block on every
                // path, including the early returns below.
                val firstProductIdCleaned =
                    if ("\\" in firstProductId) firstProductId.substringAfter("\\") else firstProductId

                // substringAfter cuts at the first match, so "abc\12-345" becomes "12-345" and
                // then "345", giving prefix + "345.html".
                val productId =
                    if ("-" in firstProductIdCleaned) firstProductIdCleaned.substringAfter("-") else firstProductIdCleaned

                val redirectUrl = "$productUrlPrefix$productId.html"
                val productUrl = URL(redirectUrl)
                val redirectUrlConnection = productUrl.openConnection() as HttpURLConnection
                Logger2.debug("redirect url = $redirectUrl")

                // The MIME type drops any parameters, so "text/html; charset=UTF-8" becomes
                // "text/html". The encoding is always given as utf-8 whatever the server sends.
                return WebResourceResponse(
                    redirectUrlConnection.contentType.split(";")[0],
                    "utf-8",
                    redirectUrlConnection.inputStream
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Errors are only logged, so control falls through to return null.
                Logger2.error("An Exception Occured : $exception")
            } finally {
                urlConnection.disconnect()
            }
        }
        // Null is returned when the request is not intercepted or when an exception occurred.
        return null
    }

    companion object {
        private fun readJson(urlConnection: HttpURLConnection): JSONObject {
            val textBuilder = StringBuilder()
            BufferedReader(InputStreamReader(urlConnection.inputStream, "UTF-8")).use { reader ->
                var c = 0
                // Reads one char at a time until -1, which marks end of stream. A body that is not
                // a JSON object makes JSONObject throw.
                while (reader.read().also { c = it } != -1) {
                    textBuilder.append(c.toChar())
                }
            }
            return JSONObject(textBuilder.toString())
        }
    }
}
