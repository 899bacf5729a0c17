package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.FmtHelper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The logged-in user as the server returns it from every login and from GetUser. token is sent
 * back in the Authorization header. A guide flag of false means that guide has not been done yet;
 * null counts as done.
 */
@Serializable
@Parcelize
data class User(
    val id: String = "",
    var token: String? = null,
    var nickName: String? = null,
    var headimgurl: String? = null,
    var sex: Int? = null,
    var lifeStage: Int? = null,
    val level: Int? = null,
    val isVip: Boolean = false,
    val vipExpirationTime: String? = null,
    val isVisitorsLogin: Boolean? = null,
    val isPhone: Boolean? = null,
    val loginType: Int? = null,
    val isGuided: Boolean? = null,
    var zeroGuide: Boolean? = null,
    var oneGuide: Boolean? = null,
    var twoGuide: Boolean? = null,
    val newUserTime: String? = null,
    val titlePicture: String? = null,
    val otherTitlePicture: List<String>? = null,
    val pictureFrame: String? = null,
    val zanNum: Long = 0,
    var personRecom: Int? = null,
    val dataConflict: Boolean? = null,
    val googoleSub: String? = null,
    val oldData: Conflict? = null,
    val newData: Conflict? = null,
) : Parcelable {

    /**
     * The display text of sex: 1 is male, 2 is female. Worked out from sex, so it follows a
     * local change of sex.
     */
    val sex_2: String
        get() = when (sex) {
            1 -> "Male"
            2 -> "Female"
            else -> ""
        }

    /**
     * The display text of lifeStage, 1 to 5 as the life-stage dialog lists them.
     */
    val lifeStage_2: String
        get() = when (lifeStage) {
            1 -> App.context.getString(R.string.xiaoxue)
            2 -> App.context.getString(R.string.chu_zhong)
            3 -> App.context.getString(R.string.gao_zhong)
            4 -> App.context.getString(R.string.da_xue)
            5 -> App.context.getString(R.string.da_gong_ren)
            else -> ""
        }

    fun canShowGuideOne(): Boolean {
        return oneGuide == false
    }

    fun canShowGuideTwo(): Boolean {
        return twoGuide == false
    }

    /**
     * The VIP time left, e.g. "有效期:30天", from vipExpirationTime.
     */
    fun residueVipTime(): String {
        return FmtHelper.overdueTime(vipExpirationTime)
    }

    /**
     * One side of a data conflict at login: the account's data on the server (oldData) or the
     * data of this device (newData). id is the account to keep when this side is chosen.
     */
    @Serializable
    @Parcelize
    data class Conflict(
        val id: String = "",
        val level: Int? = null,
        val sleepDays: Int? = null,
        val sleepMaxDays: Int? = null,
        val goldNum: Long? = null,
        val tipNum: Long? = null,
    ) : Parcelable
}
