/*
 * Lists the push services a token can come from; FCM is the only one.
 */
package ai.meldavex.device

/**
 * The push service a token belongs to; value is what the server receives.
 */
enum class PushType(val value: String) {
    FCM("fcm")
}
