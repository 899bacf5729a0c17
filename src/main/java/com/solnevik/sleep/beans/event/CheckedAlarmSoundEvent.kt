/*
 * Sends the ringtone picked on the alarm sound screen. Both items default to null, so read
 * systemItem for TYPE_SYSTEM and localItem for TYPE_LOCAL.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult

/**
 * 在闹钟铃声选择界面选中了一个铃声后发给闹钟编辑界面
 */
data class CheckedAlarmSoundEvent(
    val type: Int,
    val systemItem: AlarmClockSoundsResult.DetailsData? = null,
    val localItem: LocalSoundItem? = null
) {
    companion object {
        const val TYPE_SYSTEM = 1   // 系统铃声
        const val TYPE_LOCAL = 2    // 本地铃声
    }
}
