/*
 * Holds shared helpers for reading app configuration from Gson JsonObjects, turning config strings
 * into integer codes, building a WebPageConfig from a section and opening links outside the web
 * view. The getConfig readers call requireConfigField first and then readConfigValue, which turns
 * Gson's wrong-kind read errors into an n_2 error from wrongFieldType. The opt readers return null
 * or false when the key is absent. parseExternalLinks builds on parsePreLoginMatcher and
 * parseExternalLinkPolicy, and invalid strings throw IllegalArgumentException instead of falling
 * back to a default.
 */
@file:JvmName("UtilsKt")

package app.webview.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.config2.ConfigCheckByUrl
import app.config2.ConfigExternalLinkPoliticsSet
import app.config2.ConfigFeatureBarcodeScanner
import app.config2.ConfigSection
import app.config2.ConfigStyle
import app.config2.CustomExternalLinkPolitic
import app.config2.LocalConfigImage
import app.config2.RemoteConfigImage
import app.core2.ConnectionStatusView
import app.image.ConfigImage
import app.section.web.BarcodeFeature
import app.section.web.WebPageConfig
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.google.gson.JsonObject
import com.shop.orchestra.app.R
import kotlin.TypeCastException as n_2
import java.net.URI
import timber.log.Timber

@JvmName("isContactScheme")
fun String.isAppSchemeUrl(): Boolean {
    // Matching is case-sensitive because ignoreCase is false, so "TEL:123" returns false.
    return startsWith("tel:", false) || startsWith("sms:", false) || startsWith("mailto:", false) ||
        startsWith("whatsapp:", false)
}

@JvmName("buildWebViewConfig")
fun ConfigSection.toWebPageConfig(
    defaultExternalLinkPoliticsSet: ConfigExternalLinkPoliticsSet,
    configStyle: ConfigStyle,
    title: String?,
): WebPageConfig {
    // Only the first barcode scanner feature is used; if there is none, the safe cast gives null
    // and barcodeFeature stays null.
    val barcodeScanner = features.firstOrNull { it is ConfigFeatureBarcodeScanner } as ConfigFeatureBarcodeScanner?
    val barcodeFeature = barcodeScanner?.let { scanner ->
        // The scanner's modes map onto the web page's modes in reverse order
        val mode = when (scanner.position - 1) {
            // Position 1 gives index 0 and mode 4, and position 4 gives mode 1; any position
            // outside 1 to 4 throws.
            0 -> 4
            1 -> 3
            2 -> 2
            3 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        BarcodeFeature(scanner.urlPattern, mode)
    }
    // The arguments are positional, so they must follow the WebPageConfig constructor order;
    // isScrollableWhileLoading is passed negated, and a null externalLinksPolitics takes the given
    // default set.
    return WebPageConfig(
        shouldPreventZooming,
        allowPullToRefresh,
        title,
        shouldShowTransitionLoader,
        percentageBeforeShown,
        !isScrollableWhileLoading,
        handlesUrls.map { it.toPattern() },
        barcodeFeature,
        externalLinksPolitics ?: defaultExternalLinkPoliticsSet,
        configStyle
    )
}

@JvmName("openIntentUrl")
fun openInIntentScheme(context: Context?, view: CustomizableWebView?, url: String) {
    Timber.e("openInIntentScheme $url")
    try {
        // URI_INTENT_SCHEME parses intent: URLs along with their extras; a malformed URL throws,
        // and the catch below handles it.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        // The browsable category and the cleared component and selector mean the intent resolves
        // only through its action, data and categories, and only to activities that accept
        // browser-launched intents.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        if (context!!.packageManager != null && intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // When no activity resolves, the web view loads the browser_fallback_url extra if the
            // URL carried one; without that extra nothing happens.
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            if (fallbackUrl != null) {
                Timber.e("openInIntentScheme $fallbackUrl")
                view!!.loadUrl(fallbackUrl)
            }
        }
    } catch (error: Exception) {
        // Any exception from parsing, resolving or launching is logged and shown to the user as a
        // toast.
        Timber.e(error)
        Toast.makeText(context, R.string.no_app_to_open_link, Toast.LENGTH_LONG).show()
    }
}

internal fun JsonObject.parseExternalLinks(): ConfigExternalLinkPoliticsSet {
    // A missing external_links object gives the default codes 1 for the same domain and 2 for
    // other domains, which match current_webview and modal_webview in parseExternalLinkPolicy.
    val externalLinks = getAsJsonObject("external_links") ?: return ConfigExternalLinkPoliticsSet(
        /* sameDomainPolitic = */ 1,
        /* differentDomainPolitic = */ 2,
        /* customLinks = */ emptyList()
    )
    val custom = if (externalLinks.has("custom")) {
        // Each custom element must be an object with expression, match_type and presentation_mode;
        // a non-object element fails the cast, and a missing field throws from getConfigString.
        externalLinks.getAsJsonArray("custom").map {
            val asObject = it as JsonObject
            val check = parsePreLoginMatcher(asObject)
            CustomExternalLinkPolitic(
                url = check.toPattern(),
                politic = parseExternalLinkPolicy(asObject.getConfigString("presentation_mode"))!!
            )
        }
    } else null
    // Absent keys fall back to the same 1 and 2 defaults, while unknown strings throw.
    val sameDomainPolitic =
        parseExternalLinkPolicy(externalLinks.optStringOrNull("same_domain")) ?: 1
    val differentDomainPolitic =
        parseExternalLinkPolicy(externalLinks.optStringOrNull("different_domain")) ?: 2
    return ConfigExternalLinkPoliticsSet(
        /* sameDomainPolitic = */ sameDomainPolitic,
        /* differentDomainPolitic = */ differentDomainPolitic,
        /* customLinks = */ custom ?: emptyList()
    )
}

// Strips one leading and one trailing double quote, if present
@JvmName("stripQuotes")
fun String.removeQuotes(): String {
    // A lone quote is removed by the prefix step and leaves an empty string, so the suffix check
    // then finds nothing.
    var result = removePrefix("\"")
    if (result.endsWith("\"")) {
        result = result.substring(0, result.length - 1)
    }
    return result
}

internal fun parseUri(uri: String): URI? {
    var parsedUri: URI? = null
    try {
        // A syntax error is logged and gives null instead of propagating.
        parsedUri = URI(uri)
    } catch (error: Exception) {
        Timber.e(error, "Error while parsing '$uri'")
    }
    return parsedUri
}

fun JsonObject.optConfigImage(name: String): ConfigImage? {
    // Only presence is checked here; parseImage still throws if the field is not an object or its
    // type is unknown.
    return if (has(name)) parseImage(name, this) else null
}

fun JsonObject.optStringOrNull(name: String): String? {
    if (!has(name)) return null
    // A present field of the wrong kind, such as an object or a JSON null, becomes an n_2 error
    // that names the field and String?.
    return readConfigValue(name, "String?") { get(name).asString }
}

fun JsonObject.getConfigString(name: String): String {
    // The presence check must come first, because get returns null for a missing key and the
    // resulting NullPointerException would not be converted by readConfigValue.
    requireConfigField(name)
    return readConfigValue(name, "String") { get(name).asString }
}

fun Float.dpToPx(context: Context): Int {
    // The product is truncated, not rounded: 10.5 at density 1.5 gives 15.75 and then 15.
    return (this * context.resources.displayMetrics.density).toInt()
}

fun parseVoiceSearchPosition(json: JsonObject): Int {
    // An unknown position string throws, so it never falls back to a default.
    return when (json.getConfigString("position")) {
        "bottom_right" -> 1
        "bottom_left" -> 2
        "top_right" -> 3
        "top_left" -> 4
        else -> throw IllegalArgumentException("Wrong voice search position type")
    }
}

fun parsePreLoginMatcher(json: JsonObject): ConfigCheckByUrl {
    val expression = json.getConfigString("expression")
    // The expression is read first, so a missing expression is reported before a bad match_type.
    val matchType = when (val type = json.getConfigString("match_type")) {
        "substring" -> 1
        "prefix" -> 2
        "suffix" -> 3
        "equal" -> 4
        else -> throw IllegalArgumentException("Wrong pre login matcher type - $type")
    }
    return ConfigCheckByUrl(expression, matchType)
}

fun Boolean?.toConnectionState(): ConnectionStatusView.ConnectionState {
    return when (this) {
        true -> ConnectionStatusView.ConnectionState.CONNECTED
        false -> ConnectionStatusView.ConnectionState.NO_CONNECTION
        null -> ConnectionStatusView.ConnectionState.UNKNOWN
    }
}

fun JsonObject.wrongFieldType(name: String, type: String): n_2 {
    // The message names the element class actually stored, for example JsonNull for a JSON null or
    // JsonObject for a nested object.
    return n_2("Expected field '$name' as $type but found ${get(name).javaClass.simpleName}")
}

/**
 * Gson throws UnsupportedOperationException or ClassCastException when an element is read as the
 * wrong kind, and both become the wrongFieldType error; other errors pass through unchanged, such
 * as NumberFormatException from asInt on "abc".
 */
fun <T> JsonObject.readConfigValue(name: String, type: String, block: () -> T): T {
    try {
        return block()
    } catch (error: UnsupportedOperationException) {
        throw wrongFieldType(name, type)
    } catch (error: ClassCastException) {
        throw wrongFieldType(name, type)
    }
}

@JvmName("openUrl")
fun openInBrowser(context: Context, url: String) {
    // The intent is a plain VIEW intent with no browsable category and no fallback URL, and only
    // ActivityNotFoundException is caught.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        context.startActivity(intent)
    } catch (error: ActivityNotFoundException) {
        Toast.makeText(context, R.string.no_app_to_open_link, Toast.LENGTH_LONG).show()
    }
}

/**
 * The cast needs the parent to supply margin-aware layout params; otherwise it throws
 * ClassCastException.
 */
fun TextView.addMargin(topMargin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
    // Reassigning the params makes the view apply the new margin
    layoutParams = layoutParams
}

fun JsonObject.requireConfigField(name: String) {
    if (!has(name)) {
        throw NoSuchElementException("Can't find field named '$name' in '$this'")
    }
}

/**
 * The action runs from last to first, so for [a, b, c] it sees c, b, a.
 */
fun <T> List<T>.onEach(action: (T) -> Unit) {
    // A snapshot: a listener may remove itself while it is told.
    toList().asReversed().forEach { element ->
        action(element)
    }
}

/** The name Java callers and the sections use for onEach. */
fun <T> List<T>.forEachItem(action: (T) -> Unit) = onEach(action)

/**
 * A missing field reads as false, so an absent field and an explicit false cannot be told apart.
 */
fun JsonObject.optConfigBoolean(name: String): Boolean {
    if (!has(name)) return false
    return readConfigValue(name, "Boolean?") { get(name).asBoolean }
}

fun parseExternalLinkPolicy(policyType: String?): Int? {
    return when (policyType) {
        "current_webview" -> 1
        "modal_webview" -> 2
        "inapp_browser" -> 3
        "outside_of_app" -> 4
        // Null maps to null so callers can supply their own default with ?:; any other unknown
        // string throws.
        null -> null
        else -> throw IllegalArgumentException("Unsupported external link politic $policyType")
    }
}

/**
 * Each access queries the package manager for this app's own package, with no flags.
 */
val Context.appVersionName: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName

fun JsonObject.getConfigBoolean(name: String): Boolean {
    requireConfigField(name)
    return readConfigValue(name, "Boolean") { get(name).asBoolean }
}

internal fun parseImage(name: String, obj: JsonObject): ConfigImage {
    // The named field must be an object; its type then decides the next required field: filename
    // for local, url for remote.
    val jsonObject = obj.getAsJsonObject(name)
    return when (jsonObject.getConfigString("type")) {
        "local" -> LocalConfigImage(
            /* fileName = */ jsonObject.getConfigString("filename")
        )
        "remote" -> RemoteConfigImage(
            /* url = */ jsonObject.getConfigString("url")
        )
        else -> throw IllegalArgumentException("Wrong image type value!")
    }
}

fun JsonObject.getConfigInt(name: String): Int {
    requireConfigField(name)
    return readConfigValue(name, "Int") { get(name).asInt }
}

fun JsonObject.optConfigFloat(name: String): Float? {
    if (!has(name)) return null
    // Gson also parses numeric strings here, so both 1.5 and "1.5" give 1.5f.
    return readConfigValue(name, "Float?") { get(name).asFloat }
}
