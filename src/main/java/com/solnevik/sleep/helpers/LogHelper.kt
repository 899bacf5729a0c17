/*
 * Writes log lines only when AppConfig.isDebug is set. debug and info both log at debug level
 * under SleepLog, while outFile logs at info level under Analyse_Tag.
 */
package com.solnevik.sleep.helpers

import android.util.Log
import com.solnevik.sleep.configs.AppConfig

object LogHelper {
    private const val TAG = "SleepLog"

    fun debug(msg: String) {
        if (!AppConfig.isDebug) {
            return
        }
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        if (!AppConfig.isDebug) {
            return
        }
        Log.d(TAG, msg)
    }
    fun outFile(msg: String) {
        if (!AppConfig.isDebug) {
            return
        }
        Log.i("Analyse_Tag", msg)
    }
}
