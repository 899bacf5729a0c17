/*
 * Maps config names and pay types to drawable resources, turns zero-based positions into Chinese
 * numerals, and opens a group-join deep link built from KVConfig.systemConfig.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.ktx.showTopToast

object CommonHelper {

    fun getConfigResId(configName: String?): Int {
        if (configName.isNullOrEmpty()) return 0
        // Lowercasing lets "SSR" and "ssr" match. Any other non-empty name falls back to
        // ic_lodger_r, while null or empty input returns 0 instead of a resource.
        return when (configName.lowercase()) {
            "ssr" -> {
                R.drawable.ic_lodger_ssr
            }
            "sr" -> {
                R.drawable.ic_lodger_sr
            }
            "ur" -> {
                R.drawable.ic_lodger_ur
            }
            else -> {
                R.drawable.ic_lodger_r
            }
        }
    }

    /**
     * 加入QQ群
     */
    fun joinQQGroup(context: Context) {
        try {
            // Does nothing when systemConfig is null or qqGroup is empty. The group key is
            // appended as the last query value.
            KVConfig.systemConfig?.run {
                if (qqGroup.isNullOrEmpty()) {
                    return
                }
                val intent = Intent()
                intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D${qqGroup!!}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            // Any failure, including ActivityNotFoundException when no app handles the URI, ends
            // in this toast.
            showTopToast("未安装手Q或安装的版本不支持")
        }
    }

    fun getHanIndex(position: Int): String {
        val hanIndexs = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九")
        // position is zero-based: 0 gives "一" and 8 gives "九". Other values throw
        // ArrayIndexOutOfBoundsException.
        return hanIndexs[position]
    }

    fun getPayTypeRes(type: Int?): Int {
        // Only 1 maps to the cat icon; null and every other value get the coin icon.
        return when (type) {
            1 -> R.drawable.ic_pay_type_cat
            else -> {
                R.drawable.ic_pay_type_coin
            }
        }
    }
}
