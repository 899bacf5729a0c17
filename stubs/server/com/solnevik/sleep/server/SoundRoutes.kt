// Stands in for the backend's sound host: the white-noise and alarm sound files the lists name by
// URL. Each is a short placeholder tone (a WAV made here), its pitch taken from its name.
package com.solnevik.sleep.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

object SoundRoutes : Routes() {
    private const val RATE = 8000
    private val names = HashSet<String>()

    /** The URL of the sound [name] (a file name such as "rain.wav"); only names handed out here are served. */
    fun url(name: String): String {
        names += name
        return StandInServer.baseUrl + "sounds/" + name
    }

    /** Half a second of 8-bit mono PCM at 8 kHz: a sine between 220 and 880 Hz. */
    fun wav(name: String): ByteArray {
        val hz = 220 + Math.floorMod(name.hashCode(), 661)
        val samples = ByteArray(RATE / 2) { i -> (128 + 100 * sin(2 * PI * hz * i / RATE)).toInt().toByte() }
        val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples.size); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(RATE); putInt(RATE); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(samples.size)
        }
        return ByteArrayOutputStream().apply { write(head.array()); write(samples) }.toByteArray()
    }

    init {
        route("/sounds/*") { req ->
            val name = req.path.removePrefix("/sounds/")
            if (name !in names) return@route Reply(404, "text/plain", "no sound $name".toByteArray())
            Reply(200, "audio/wav", wav(name))
        }
    }
}
