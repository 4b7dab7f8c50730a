// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics-ktx, AAR only): an
// analytics handle that sends nothing anywhere.
package com.google.firebase.analytics.ktx

import com.google.firebase.ktx.Firebase

class FirebaseAnalytics internal constructor()

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
