/*
 * Keeps the app's small persistent settings in MMKV's default instance. Each property reads its
 * key with a fixed default and writes the key back when assigned. A value read before anything was
 * stored is only the default and is not saved by the read. The one structured entry is the server
 * system config: putSystemConfig stores the raw JSON and caches its decoded data, and systemConfig
 * prefers that cache over decoding the stored JSON.
 */
package com.solnevik.sleep.configs

import com.olekdia.androidcommon.extensions.nextInt
import com.tencent.mmkv.MMKV
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.nets.NetHelper
import java.util.Random
import kotlinx.serialization.decodeFromString

object KVConfig {
    /**
     * Created on first use of any property. MMKV must already be initialized in the process by
     * then, or defaultMMKV throws.
     */
    val mKv by lazy { MMKV.defaultMMKV() }
    /**
     * Together with closeSoundMinute, the stored time defaults to hour 0, minute 30 when neither
     * key has been set.
     */
    var closeSoundHour
        get() = mKv.getInt("close_sound_hour", 0)
        set(value) {
            mKv.putInt("close_sound_hour", value).apply()
        }

    var closeSoundMinute
        get() = mKv.getInt("close_sound_minute", 30)
        set(value) {
            mKv.putInt("close_sound_minute", value).apply()
        }

    var closeSoundChecked
        get() = mKv.getBoolean("close_sound_checked", false)
        set(value) {
            mKv.putBoolean("close_sound_checked", value).apply()
        }

    var chargeNotNotify
        get() = mKv.getBoolean("charge_not_notify", false)
        set(value) {
            mKv.putBoolean("charge_not_notify", value).apply()
        }


    /**
     * Filled only by putSystemConfig, so it stays null after a restart until the next put.
     */
    private var cachedSystemConfig:ConfigResult?=null
    fun putSystemConfig(json: String) {
        // The raw string is written before it is decoded. If decodeFromString throws on malformed
        // JSON, the bad text is already stored and the cache keeps its previous value.
        mKv.putString("sys_config", json)
        cachedSystemConfig= NetHelper.ktJson.decodeFromString<BaseResult<ConfigResult>>(json).data
    }

    val systemConfig: ConfigResult?
        get() {
            if(cachedSystemConfig!=null){
                return cachedSystemConfig
            }
            // Without a cache, a null or empty stored string gives null. Otherwise the JSON is
            // decoded again on every read, because the result is not put in cachedSystemConfig. A
            // stored string that fails to decode makes this getter throw.
            return mKv.getString("sys_config", "").let { if (it.isNullOrEmpty()) null else NetHelper.ktJson.decodeFromString<BaseResult<ConfigResult>>(it).data }
        }
    var isGuideShowedMain
        get() = mKv.getBoolean("is_guide_showed_main", false)
        set(value) {
            mKv.putBoolean("is_guide_showed_main", value).apply()
        }

    var isGuideShowedHostel
        get() = mKv.getBoolean("is_guide_showed_hostel", false)
        set(value) {
            mKv.putBoolean("is_guide_showed_hostel", value).apply()
        }

    var weatherName
        get() = mKv.getString("weather_name", "晴")
        set(value) {
            mKv.putString("weather_name", value).apply()
        }

    var temperature
        get() = mKv.getString("temperature", "")
        set(value) {
            mKv.putString("temperature", value).apply()
        }

    var napDuration
        get() = mKv.getString("nap_duration", "15")
        set(value) {
            mKv.putString("nap_duration", value).apply()
        }

    var visitorLoginTime
        get() = mKv.getString("visitor_login_time", "")
        set(value) {
            mKv.putString("visitor_login_time", value).apply()
        }

    var alarmVolume
        get() = mKv.getInt("alarm_volume", -1)
        set(value) {
            mKv.putInt("alarm_volume", value).apply()
        }

    var whiteListAppJson
        get() = mKv.getString("white_list_app", "")
        set(value) {
            mKv.putString("white_list_app", value).apply()
        }

    var gameMusicIsOpen
        get() = mKv.getBoolean("game_music_is_open", true)
        set(value) {
            mKv.putBoolean("game_music_is_open", value).apply()
        }

    var btnSoundIsOpen
        get() = mKv.getBoolean("btn_sound_is_open", true)
        set(value) {
            mKv.putBoolean("btn_sound_is_open", value).apply()
        }

    /**
     * Reads -1 until a theme is stored, a value that matches none of the ids 1 to 5 given to the
     * FlipClockConfig presets.
     */
    var flipThemeId
        get() = mKv.getInt("flip_theme_id", -1)
        set(value) {
            mKv.putInt("flip_theme_id", value).apply()
        }

    var updateTargetTime
        get() = mKv.getLong("update_target_time", 0)
        set(value) {
            mKv.putLong("update_target_time", value).apply()
        }

    var whiteListResult
        get() = mKv.getString("white_list_result", "")
        set(value) {
            mKv.putString("white_list_result", value).apply()
        }

    /**
     * While unset, each read draws a fresh value from Random().nextInt(400, 500), so two reads
     * before the first write can differ. Only an assignment fixes the number.
     */
    var donateResidueNum
        get() = mKv.getLong("donate_residue_num", Random().nextInt(400, 500).toLong())
        set(value) {
            mKv.putLong("donate_residue_num", value).apply()
        }

    /**
     * The ?: "" turns a null from MMKV into an empty string, giving a non-null String, unlike
     * getters such as weatherName that return getString's result as is.
     */
    var donateCloseTime
        get() = mKv.getString("donate_close_time", "") ?: ""
        set(value) {
            mKv.putString("donate_close_time", value).apply()
        }

    var localAlarmSoundJson
        get() = mKv.getString("local_alarm_sound_json", "") ?: ""
        set(value) {
            mKv.putString("local_alarm_sound_json", value).apply()
        }

    var fspIsOpen
        get() = mKv.getBoolean("fsp_is_open", true)
        set(value) {
            mKv.putBoolean("fsp_is_open", value).apply()
        }

    var cancelSleepDate
        get() = mKv.getString("cancel_sleep_date", "") ?: ""
        set(value) {
            mKv.putString("cancel_sleep_date", value).apply()
        }

    var wallpaperPath
        get() = mKv.getString("wallpaper_path", "") ?: ""
        set(value) {
            mKv.putString("wallpaper_path", value).apply()
        }

    var autoBootEnable
        get() = mKv.getBoolean("auto_boot_enable", false)
        set(value) {
            mKv.putBoolean("auto_boot_enable", value).apply()
        }
}
