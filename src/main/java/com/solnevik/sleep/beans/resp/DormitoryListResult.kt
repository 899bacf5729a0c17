/*
 * Models a serialized dormitory list response: summary counts, the user's own dormitory id and a
 * nested list of dormitory details. Every property has a default, so fields missing from the input
 * decode to null, 3 for createLevel, or 0 for level and weekSuccSleep.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryListResult(
    val dormitoryStampsNum: Int? = null,//宿舍盖章的统计
    val myDormitoryId: String? = null,//寝室id
    val detailsData: List<DetailsData>? = null,//寝室列表
    val createLevel: Int? = 3,//当前创建寝室等级
) {
    /**
     * One dormitory's details; level and weekSuccSleep are non-nullable, unlike the other fields
     * here.
     */
    @Serializable
    data class DetailsData(
        val id: String? = null,
        val name: String? = null,//名称
        val headimgurl: String? = null,//群组头像
        val sleepTime: String? = null,//入睡时间
        val isPassword: Boolean? = null,//是否有密码
        val announcement: String? = null,//宿舍公告
        val labelStr: List<String>? = null, //标签列表
        val userMaxNum: Int? = null,//可加入寝室人数
        val userNowNum: Int? = null,//现有寝室人数
        val pictureFrame: String? = null,//寝室图片
        val active: Int? = null,// 激活状态
        val level: Int = 0,// 寝室等级
        val weekSuccSleep: Int = 0,// 寝室一周睡觉成功次数
        val titlePicture: String? = null,// 寝室荣誉标题图
    )
}
