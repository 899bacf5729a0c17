// Stands in for the backend's AlarmClockApi (apis/AlarmClockApi.kt): the alarm sounds, unlocking
// one with coins, and saving the wake alarm (time, on/off, sound) into the user's sleep target.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.SaveClockBody
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object AlarmClockRoutes : Routes() {
    /** payType 0 free, 1 paid in cat paws (Account.goldNum), 2 paid in gold (Account.tipNum). */
    private class Sound(val id: Long, val name: String, val file: String, val payType: Int, val price: Long)

    private val sounds = listOf(
        Sound(1, "Morning Birds", "clock-morning-birds.wav", 0, 0),
        Sound(2, "Soft Piano", "clock-soft-piano.wav", 1, 30),
        Sound(3, "Wind Chimes", "clock-wind-chimes.wav", 2, 5),
        Sound(4, "Rooster", "clock-rooster.wav", 1, 60),
    )

    /** Each user's unlocked sound ids. */
    val unlocked = PerUser { mutableSetOf<Long>() }

    private val HM: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    private fun owns(a: Account, s: Sound) = s.payType == 0 || s.id in unlocked[a]

    init {
        route("/api/Main/GetClockData") { req ->
            val a = req.user
            val chosen = SleepRoutes.targets[a].clockId
            ok(AlarmClockSoundsResult(sounds.map {
                AlarmClockSoundsResult.DetailsData(
                    id = it.id, name = it.name, url = SoundRoutes.url(it.file), isChoose = it.id == chosen,
                    isUnlock = owns(a, it), payType = it.payType, price = it.price
                )
            }))
        }

        route("/api/Main/UnlockClock") { req ->
            val a = req.user
            val s = sounds.firstOrNull { it.id == req.body<LongIdBody>().id } ?: return@route fail(400, "No such sound")
            if (owns(a, s)) return@route ok()
            val short = if (s.payType == 1) a.spend(goldNum = s.price) else a.spend(tipNum = s.price)
            if (short != null) return@route short
            unlocked[a] += s.id
            ok()
        }

        route("/api/Main/SaveClockTime") { req ->
            val a = req.user
            val body = req.body<SaveClockBody>()
            val time = runCatching { LocalTime.parse(body.clockTime, HM) }.getOrNull() ?: return@route fail(400, "Bad alarm time")
            val t = SleepRoutes.targets[a]
            // No id keeps the sound; 0 is the default sound; any other must be one the user owns.
            val sound = when (val id = body.clockId ?: t.clockId) {
                null, 0L -> null
                else -> sounds.firstOrNull { it.id == id }?.takeIf { owns(a, it) } ?: return@route fail(400, "Unlock this sound first")
            }
            SleepRoutes.targets[a] = t.copy(
                clockTime = time.format(HM), isOpenClock = body.isOpenClock,
                clockId = sound?.id ?: 0L, clockName = sound?.name ?: "Default", clockUrl = sound?.let { SoundRoutes.url(it.file) }
            )
            ok()
        }
    }
}
