/*
 * Relays Firebase Cloud Messaging callbacks to the Grow SDK: each incoming message is handed to
 * Grow for processing, and each refreshed push token is registered with Grow. Both callbacks call
 * the superclass first.
 */
package com.mivario.orchestra;

import ai.meldavex.Grow;

import runtime.Intrinsics2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class FireBaseMessaging extends FirebaseMessagingService {
	@Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics2.checkNotNullParameter(remoteMessage, "p0");
        super.onMessageReceived(remoteMessage);
        // Grow receives every message unfiltered.
        Grow.Device.Companion.processFirebaseMessage(remoteMessage);
    }

	@Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        Intrinsics2.checkNotNullParameter(token, "p0");
        super.onNewToken(token);
        // Grow is given the token on each refresh so pushes reach the current token.
        Grow.Device.Companion.setFirebasePushToken(token);
    }
}
