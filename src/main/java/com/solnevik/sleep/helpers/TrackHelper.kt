/*
 * Sends analytics events to Firebase Analytics, but only once protocol consent is given. The
 * event-only and label overloads both pass into the map overload. That overload copies the
 * caller's parameters and adds user attributes when a user is stored. It then turns dots in the
 * event name into underscores and logs every entry as a string in a Bundle.
 */
package com.solnevik.sleep.helpers

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.ktx.orDefault

object TrackHelper {

    fun onEvent(event: String?) {
        if (event.isNullOrEmpty()) {
            return
        }
        // Protocol consent is checked here and again in the map overload, which every overload
        // calls.
        if (!AppConfig.isAgreeProtocol){
            return
        }
        onEvent(event, emptyMap())
    }

    fun onEvent(event: String, label: String) {
        // The label is sent as the single parameter under the key "elabel".
        onEvent(event, mapOf("elabel" to label))
    }

    /**
     * Synchronized on the object, so the map copy, user lookup and logging of one event finish
     * before another call starts.
     */
    @Synchronized
    fun onEvent(event: String, map: Map<String, String?>) {
        if (!AppConfig.isAgreeProtocol){
            return
        }
        val mutableMapOf = map.toMutableMap()
        // fetchUser runs the block only when a user exists, so without one only the caller's
        // parameters are sent.
        UserHelper.fetchUser {
            // A VIP user is sent as "0" and a non-VIP as "1"; phone uses the same mapping, with a
            // null isPhone counting as "1".
            mutableMapOf["vip"] = if (it.isVip) "0" else "1"
            mutableMapOf["phone"] = if (it.isPhone == true) "0" else "1"
            mutableMapOf["gender"] = "${it.sex.orDefault(0)}"
            mutableMapOf["login"] = "${it.loginType}"
            mutableMapOf["level"] = "${it.level}"
            mutableMapOf["life"] = "${it.lifeStage}"
            mutableMapOf["av"] = "1.0.2"
            mutableMapOf["channel"] = AppConfig.channel
        }
        LogHelper.debug("埋点 --- $event --- $mutableMapOf")

        // For example "sleep.start" is logged as "sleep_start".
        val eventParams = event.replace(".", "_")
        LogHelper.debug("埋点 --- $eventParams --- ")
        val bundle = Bundle()
        for (entry in mutableMapOf) {
            bundle.putString(entry.key,entry.value)

        }
        FirebaseAnalytics.getInstance(App.context).logEvent(eventParams,bundle)
    }
}
