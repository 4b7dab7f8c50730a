/*
 * Holds the four fields of a push message. A message can be built directly or from the data map,
 * where any missing key leaves its field null.
 */
package ai.meldavex.push

/**
 * A push message's data as the server sends it: a campaign id, a title, a body and an optional
 * URL to open.
 */
class PushMessage(val campaignId: String?, val title: String?, val body: String?, val url: String?) {

    /**
     * A map lacking both title and body builds a message that PushManager.show ignores.
     */
    constructor(data: Map<String, String>) : this(data[KEY_CAMPAIGN_ID], data[KEY_TITLE], data[KEY_BODY], data[KEY_URL])

    /**
     * PushManager hashes this text for the notification id when campaignId is null, so changing
     * the format changes those ids.
     */
    override fun toString(): String = "PushMessage(campaignId=$campaignId, title=$title, body=$body, url=$url)"

    companion object {
        const val KEY_CAMPAIGN_ID = "campaignId"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_URL = "url"
    }
}
