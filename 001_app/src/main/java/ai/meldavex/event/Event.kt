/*
 * Holds one logged event, with a fresh random id and the current time unless they are given. It
 * turns the event into the JSON object sent to the server, and toString prints that JSON.
 */
package ai.meldavex.event

import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * One logged event. type is one of the TYPE_ names, the same names campaign conditions use.
 */
class Event @JvmOverloads constructor(
    val type: String,
    val name: String,
    val details: Map<String, Any?> = emptyMap(),
    val campaignId: String? = null,
    val date: Date = Date(),
    val id: String = UUID.randomUUID().toString()
) {
    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("type", type)
        json.put("name", name)
        // The date is sent as epoch milliseconds.
        json.put("date", date.time)
        if (details.isNotEmpty()) {
            val detailsJson = JSONObject()
            // JSONObject.put with null would remove the key, so null values go in as
            // JSONObject.NULL and the key is kept.
            for ((key, value) in details) detailsJson.put(key, value ?: JSONObject.NULL)
            json.put("details", detailsJson)
        }
        if (campaignId != null) json.put("campaignId", campaignId)
        return json
    }

    override fun toString(): String = toJSON().toString()

    companion object {
        const val TYPE_CUSTOM = "CustomEvent"
        const val TYPE_APPLICATION = "ApplicationEvent"
        const val TYPE_CAMPAIGN = "CampaignEvent"
        const val TYPE_PRIVACY = "PrivacyEvent"
        const val TYPE_LOCATION = "LocationEvent"
    }
}
