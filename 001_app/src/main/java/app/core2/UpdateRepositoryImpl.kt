package app.core2

import android.app.Application
import app.common.AppConstants
import com.google.gson.JsonParser
import app.webview.util.appVersionName
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateRepositoryImpl(appContext: Application) : ContentStore {
    /** The update server; the "app.updates.url" system property points runs and tests elsewhere. */
    private val updatesBaseUrl = System.getProperty("app.updates.url") ?: "https://updates.example"
    private val currentVersion = appContext.appVersionName
    private val validateUrl: String = run {
        val packageName = appContext
            .packageManager
            .getPackageInfo(appContext.packageName, 0)
            .packageName
        "$updatesBaseUrl/prod-apps/android/$packageName/validate.json"
    }

    override suspend fun fetchUpdate(): UpdateInfo? {
        val request =
            Request.Builder()
                .url(validateUrl)
                .header("User-Agent", AppConstants.USER_AGENT)
                .build()

        // Any network or parse failure, or a non-2xx status, yields null, which means no update.
        val json = try {
            val client = OkHttpClient()
            // execute() blocks the current thread; this function does not switch dispatchers.
            val response = client.newCall(request).execute()
            val body = response.body
            val bodyText = body?.string()
            if (response.code in 200..299 && body != null) {
                JsonParser.parseString(bodyText).asJsonObject
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }

        // A missing update object, min_app_version, mandatory flag or cta_url returns null.
        val update = json?.getAsJsonObject("update") ?: return null

        // Versions compare number by number, so "1.10" is above "1.9"; the current version at or
        // above the minimum asks for no update.
        val minAppVersion = update.get("min_app_version")?.asString ?: return null
        if (compareVersions(currentVersion, minAppVersion) >= 0) return null

        val mandatory = update.get("mandatory")?.asBoolean ?: return null
        val ctaUrl = update.get("cta_url")?.asString ?: return null

        return if (mandatory) {
            MandatoryUpdateInfo(ctaUrl)
        } else {
            OptionalUpdateInfo(ctaUrl)
        }
    }
}

/** Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0. */
private fun compareVersions(first: String, second: String): Int {
    val a = first.split('.')
    val b = second.split('.')
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        if (x != y) return x.compareTo(y)
    }
    return 0
}
