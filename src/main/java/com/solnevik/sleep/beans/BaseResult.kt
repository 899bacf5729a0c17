/*
 * Serializable response envelope read through status checks: only 200 counts as ok, and each code
 * from 501 to 505 maps to one specific failure reason.
 */
package com.solnevik.sleep.beans

import kotlinx.serialization.Serializable

@Serializable
class BaseResult<T> {
    var status: Int = 0
    var msg: String? = null
    var data: T? = null
    var time: Float? = null

    fun respIsOk(): Boolean {
        return status == 200
    }

    fun respIsFail(): Boolean {
        return !respIsOk()
    }

    /**
     * 是否请求成功
     */
    fun isSuccess(): Boolean {
        // Stricter than respIsOk: a status of 200 with null data still counts as not successful.
        return respIsOk() && data != null
    }

    /**
     * 是否请求失败
     */
    fun isFailure(): Boolean {
        // Exact negation of isSuccess, so a 200 with null data counts as a failure here.
        return respIsFail() || data == null
    }

    /**
     * 需要开通VIP
     */
    fun needOpenVip(): Boolean {
        return status == 504
    }

    /**
     * 猫爪不足
     */
    fun catPawNotEnough(): Boolean {
        return status == 501
    }

    /**
     * 金币不足
     */
    fun goldNotEnough(): Boolean {
        return status == 502
    }

    /**
     * 宿舍金币不足
     */
    fun dormitoryGoldNotEnough(): Boolean {
        return status == 503
    }

    /**
     * 任一币种不足
     */
    fun coinNotEnough(): Boolean {
        return catPawNotEnough() || goldNotEnough() || dormitoryGoldNotEnough()
    }

    /**
     * 需要绑定手机号
     */
    fun needBindPhone(): Boolean {
        return status == 505
    }
}
