/*
 * Stores the blacklisted event names and attribute keys as JSON array text in SharedPreferences.
 * The two checks re-read and parse those arrays on every call, so each answer reflects the last
 * saved configuration.
 */
package ai.meldavex.util

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the event names and attribute keys that the server's configuration says not to collect.
 */
class BlacklistManager(private val sharedPreferences: SharedPreferences) {

    /**
     * Stores the lists of the configuration response; a list the response lacks is emptied.
     */
    fun updateAndSave(configuration: JSONObject) {
        // apply updates the in-memory preferences at once, so checks made right after see the new
        // lists while the disk write finishes later.
        sharedPreferences.edit()
            .putString(KEY_EVENTS, (configuration.optJSONArray(KEY_EVENTS) ?: JSONArray()).toString())
            .putString(KEY_ATTRIBUTES, (configuration.optJSONArray(KEY_ATTRIBUTES) ?: JSONArray()).toString())
            .apply()
    }

    /**
     * Exact, case-sensitive match against the stored names.
     */
    fun isEventBlacklisted(name: String): Boolean = read(KEY_EVENTS).contains(name)

    fun isAttributeBlacklisted(key: String): Boolean = read(KEY_ATTRIBUTES).contains(key)

    private fun read(key: String): Set<String> {
        // A list never saved reads as empty, so nothing is blacklisted before the first
        // configuration arrives.
        val array = JSONArray(sharedPreferences.getString(key, null) ?: return emptySet())
        return (0 until array.length()).map { array.getString(it) }.toSet()
    }

    companion object {
        const val KEY_EVENTS = "blacklistedEvents"
        const val KEY_ATTRIBUTES = "blacklistedAttributes"
    }
}
