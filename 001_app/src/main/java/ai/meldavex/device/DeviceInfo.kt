package ai.meldavex.device

/**
 * The device details sent to the server; two infos are equal when every field is.
 */
data class DeviceInfo(
    var type: String,
    val manufacturer: String,
    val model: String,
    var analyticsEnabled: Boolean,
    var notificationsEnabled: Boolean?,
    var pushToken: String?,
    var pushType: PushType?,
    var osVersion: String,
    var language: String,
    var timeZone: Int,
    var timeZoneId: String,
    var userId: String?,
    var trackingAllowed: Boolean
)
