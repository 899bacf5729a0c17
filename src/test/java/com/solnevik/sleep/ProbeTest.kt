package com.solnevik.sleep

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class ProbeTest {
    @Test
    fun clocks() {
        val real = java.time.Instant.now().toEpochMilli()
        println("PROBE sys=${System.currentTimeMillis()} real=$real cal=${java.util.Calendar.getInstance().timeInMillis}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        println("PROBE after sys=${System.currentTimeMillis()} cal=${java.util.Calendar.getInstance().timeInMillis} app=${com.solnevik.sleep.helpers.CalendarHelper.getCurrentTime()}")
    }
}
