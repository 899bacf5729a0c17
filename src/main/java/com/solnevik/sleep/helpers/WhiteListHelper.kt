/*
 * Caches the whitelist result in memory and as JSON in the key-value store. saveResult writes both
 * copies, and getSystems reloads from storage when the memory copy is missing.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.beans.resp.WhiteListResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

object WhiteListHelper {

    // 系统白名单
    fun getSystems(): List<String> {
        // A null or empty system list reloads from storage, so an empty saved list is decoded
        // again on every call.
        if (mData?.sysData.isNullOrEmpty()) {
            val whiteListResult = KVConfig.whiteListResult
            if (whiteListResult.isNullOrEmpty()) {
                // Nothing stored yet gives an empty list rather than null.
                return emptyList()
            }
            val systemWhiteList = NetHelper.ktJson.decodeFromString<WhiteListResult>(whiteListResult)
            mData = systemWhiteList
        }
        return mData?.sysData ?: emptyList()
    }

    /**
     * Null until saveResult runs or getSystems loads the stored JSON.
     */
    private var mData: WhiteListResult? = null

    fun saveResult(data: WhiteListResult) {
        mData = data
        val encodeToString = NetHelper.ktJson.encodeToString<WhiteListResult>(data)
        KVConfig.whiteListResult = encodeToString
    }


}
