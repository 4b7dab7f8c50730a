package app.core2

import android.app.Application
import app.constants.AppConstants
import com.google.gson.JsonParser
import app.webview.util.getAppVersionName
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateRepositoryImpl(appContext: Application) : ContentStore {
    private val currentVersion = appContext.getAppVersionName()
    private val validateUrl: String = run {
        val packageName = appContext
            .packageManager
            .getPackageInfo(appContext.packageName, 0)
            .packageName
        "https://updates.example/prod-apps/android/$packageName/validate.json"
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

        // Example: minimum "1.10" with current "1.9" counts as lower, since strings compare
        // character by character.
        val minAppVersion = update.get("min_app_version")?.asString ?: return null
        // Versions are compared as plain strings
        if (minAppVersion < currentVersion) return null

        val mandatory = update.get("mandatory")?.asBoolean ?: return null
        val ctaUrl = update.get("cta_url")?.asString ?: return null

        return if (mandatory) {
            MandatoryUpdateInfo(ctaUrl)
        } else {
            OptionalUpdateInfo(ctaUrl)
        }
    }
}
