// Stand-in for Walle (com.meituan.android.walle:library): reads the channel that Walle writes into the APK
// Signing Block (id 0x71777777, a JSON object with "channel"); an APK without one gives the default.
package com.meituan.android.walle

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object WalleChannelReader {
    private const val CHANNEL_BLOCK_ID = 0x71777777

    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String? {
        val apk = context.applicationInfo?.sourceDir?.let(::File)
        val json = try {
            apk?.takeIf { it.isFile }?.let(::readChannelBlock)
        } catch (e: Exception) {
            null
        }
        return json?.let { JSONObject(it).optString("channel").ifEmpty { null } } ?: defaultChannel
    }

    private fun readChannelBlock(apk: File): String? = RandomAccessFile(apk, "r").use { f ->
        // End of central directory (no archive comment expected after it; search the last 64 KiB anyway)
        val tailSize = minOf(f.length(), 0xFFFFL + 22).toInt()
        val tail = ByteArray(tailSize).also { f.seek(f.length() - tailSize); f.readFully(it) }
        val buf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
        val eocd = (tailSize - 22 downTo 0).firstOrNull { buf.getInt(it) == 0x06054b50 } ?: return null
        val cdOffset = buf.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
        if (cdOffset < 32) return null
        // The signing block ends with its size (8 bytes) and the magic "APK Sig Block 42" (16 bytes)
        val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        f.seek(cdOffset - 24); f.readFully(footer.array())
        if (String(footer.array(), 8, 16, Charsets.US_ASCII) != "APK Sig Block 42") return null
        val blockSize = footer.getLong(0)
        val start = cdOffset - blockSize - 8
        if (blockSize < 24 || start < 0) return null
        val block = ByteBuffer.allocate((blockSize - 24).toInt()).order(ByteOrder.LITTLE_ENDIAN)
        f.seek(start + 8); f.readFully(block.array())
        while (block.remaining() >= 12) {
            val len = block.long.toInt()
            val id = block.int
            if (id == CHANNEL_BLOCK_ID) return String(block.array(), block.position(), len - 4, Charsets.UTF_8)
            block.position(block.position() + len - 4)
        }
        null
    }
}
