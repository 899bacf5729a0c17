/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages go only to the base class, and
 * each new registration token is written to the debug log.
 */
package com.solnevik.sleep.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solnevik.sleep.helpers.LogHelper

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogHelper.debug("onNewToken -- $token")
    }
}
