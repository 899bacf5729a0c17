/*
 * Requests the current Firebase Messaging token asynchronously and sends it to Repo.bindUToken on
 * success; on failure it logs the error, prints the stack trace and returns without binding.
 */
package com.solnevik.sleep.helpers

import com.google.firebase.messaging.FirebaseMessaging
import com.solnevik.sleep.nets.Repo

object FirebaseHelper {
    fun reqToken(){
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                LogHelper.debug("reqToken error")
                it.exception?.printStackTrace()
                return@addOnCompleteListener
            }
            val token = it.result;
            LogHelper.debug("token = $token")
            Repo.bindUToken(token)
        }
    }
}
