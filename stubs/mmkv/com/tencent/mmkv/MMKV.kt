// Stand-in for MMKV (com.tencent:mmkv): its native library cannot load on the JVM, so the called members are
// backed by SharedPreferences. Writes take effect at once, as in MMKV; apply() only ends the call chain.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import java.io.File

class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        /** Returns the folder the values are stored in. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return File(context.applicationInfo.dataDir, "shared_prefs").absolutePath
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV(ctx.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)).also { default = it }
        }
    }

    private fun write(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).apply()
        return this
    }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putString(key: String, value: String?): MMKV = write { putString(key, value) }
    fun putInt(key: String, value: Int): MMKV = write { putInt(key, value) }
    fun putLong(key: String, value: Long): MMKV = write { putLong(key, value) }
    fun putBoolean(key: String, value: Boolean): MMKV = write { putBoolean(key, value) }
    fun remove(key: String): MMKV = write { remove(key) }
    fun clearAll() {
        write { clear() }
    }

    fun apply() {}
}
