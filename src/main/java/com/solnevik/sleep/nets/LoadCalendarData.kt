/*
 * Fetches calendar data on the IO dispatcher, caches the raw response in SpConfig, parses it into
 * the caller's Ref and hands that map to onSuccess on the main dispatcher.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.configs.SpConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取日历数据
 */
suspend fun loadCalendarData(
    map: Ref.ObjectRef<Map<String, String>>,
    onSuccess: (Map<String, String>) -> Unit
) {
    withContext(Dispatchers.IO) {
        val result = ApiHelper.systemApi.getCalendarData().string()
        // An empty response leaves the cache, the Ref and the callback untouched.
        if (result.isNotEmpty()) {
            //缓存数据
            SpConfig.calendarJson = result
            map.element = SpConfig.getCalendarData(result)
            // onSuccess runs only when the parsed map stored in the Ref is non-null.
            map.element?.let {
                withContext(Dispatchers.Main) {
                    onSuccess.invoke(it)
                }
            }
        }
    }
}
