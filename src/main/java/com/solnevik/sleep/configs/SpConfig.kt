/*
 * Groups typed accessors over three named SPUtils stores, each opened lazily on first use. The
 * token and day-of-year go to "sp_config", the community guide flag to "no_clear_config", and raw
 * calendar JSON to a private "calendar_config" store that getCalendarData parses into a map.
 */
package com.solnevik.sleep.configs

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.CalendarDataResult

object SpConfig {
    val config by lazy {
        return@lazy SPUtils.getInstance("sp_config")
    }

    val noClearConfig by lazy {
        return@lazy SPUtils.getInstance("no_clear_config")
    }

    private val calendarConfig by lazy {
        return@lazy SPUtils.getInstance("calendar_config")
    }

    var calendarJson: String?
        get() {
            return calendarConfig.getString("calendar_json")
        }
        set(value) {
            calendarConfig.put("calendar_json", value)
        }

    /**
     * Defaults to the stored JSON and returns null for null or empty input, or when data,
     * vacationsData or its data is missing; the anonymous TypeToken keeps the generic type for
     * Gson.
     */
    fun getCalendarData(json: String? = calendarJson): Map<String, String>? {
        if (json.isNullOrEmpty()) return null
        val result: BaseResult<CalendarDataResult> =
            GsonUtils.fromJson(json, object : TypeToken<BaseResult<CalendarDataResult>>() {}.type)
        return result.data?.vacationsData?.data
    }

    var uToken: String?
        get() = config.getString("uToken")
        set(value) {
            config.put("uToken", value)
        }

    /**
     * Reads 0 when the key was never written.
     */
    var dayOfYear: Int
        get() = config.getInt("day_of_year", 0)
        set(value) {
            config.put("day_of_year", value)
        }

    //社区是否首次引导
    var communityIsGuide: Boolean
        get() = noClearConfig.getBoolean("community_is_guide", false)
        set(value) {
            noClearConfig.put("community_is_guide", value)
        }

}
