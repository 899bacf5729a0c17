/*
 * Holds a dormitory's details as a kotlinx-serializable value. Nearly every field is nullable with
 * a default, so missing keys decode to null or false. sharePicture has no default, so it must
 * appear in the input and be passed to the constructor. Members are held in userData.
 */
package com.solnevik.sleep.beans.resp

/**
 * 描述：寝室详情
 */
@kotlinx.serialization.Serializable
data class DormitoryInfoResult(
    val id: String? = null,
    val name: String? = null,
    val sleepTime: String? = null,
    val level: Int? = null,
    val announcement: String? = null, //公告
    val labelStr: List<String>? = null,
    val userNowNum: Int? = null,
    val userMaxNum: Int? = null,
    val userData: List<UserData>? = null,
    var isAdmin: Boolean? = false,
    val isPassword: Boolean? = false,
    val password: String? = null,
    val isCouples: Boolean = false,
    val sharePicture: String?,
) {
    /**
     * One member entry in userData. Every field defaults to null, so an entry decodes from partial
     * or even empty JSON objects.
     */
    @kotlinx.serialization.Serializable
    data class UserData(
        val id: String? = null,
        val nickName: String? = null,
        val headimgurl: String? = null,
        val lastTime: String? = null,
        val isAdmin: Boolean? = null,
        val pictureFrame: String? = null,
        val titlePicture: String? = null,
        val joinTime: String? = null,
    )
}
