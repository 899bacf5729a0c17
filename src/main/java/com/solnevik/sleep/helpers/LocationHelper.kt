/*
 * Requests location updates from the system LocationManager and hands each fix to onGet as
 * (longitude, latitude), in that order. release stops updates through the same listener object. A
 * missing provider ends start quietly, while a disabled provider or a failed request ends it with
 * a toast.
 */
package com.solnevik.sleep.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.solnevik.sleep.App
import com.solnevik.sleep.ktx.showTopToast

class LocationHelper {
    private var manager: LocationManager? = null

    var onGet: ((Double, Double) -> Unit)? = null

    @SuppressLint("MissingPermission")
    fun start() {
        manager = App.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager?.allProviders ?: return
        if (providers.isEmpty()) return
        //默认使用网络定位,其次gps
        val provider = if (!providers.contains(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        if (!providers.contains(provider)) return
        if (!manager!!.isProviderEnabled(provider)) {
            showTopToast("获取天气需要打开gps开关")
            return
        }
        kotlin.runCatching {
            // The request asks for at least 60 ms between updates and at least 1000 metres of
            // movement. Any thrown error, such as a SecurityException, is caught and shown as a
            // toast.
            manager!!.requestLocationUpdates(provider, 60L, 1000f, listener)
        }.onFailure {
            showTopToast("获取定位失败")
        }
    }

    fun release() {
        manager?.removeUpdates(listener)
        manager = null
    }

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            onGet?.invoke(location.longitude, location.latitude)
        }

        // Status and provider-state changes are ignored; only position fixes reach onGet.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
