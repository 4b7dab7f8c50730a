package app.config

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep the remote config response for [MAX_AGE_SECONDS], whatever cache
 * headers the server sent.
 */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()

    companion object {
        const val MAX_AGE_SECONDS = 300
    }
}
