/*
 * Location callback that passes the latitude and longitude unchanged to the fragment's getWeather.
 */
package com.solnevik.sleep.pages.sleep

private class WeatherRequest(private val fragment: SleepFragment) :
    (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        fragment.getWeather(latitude, longitude)
    }
}
