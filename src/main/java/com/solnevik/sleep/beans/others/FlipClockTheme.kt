package com.solnevik.sleep.beans.others

/**
 * Equality compares every field, so themes sharing an id but differing in colors are unequal.
 */
data class FlipClockTheme(
    val id: Int, //主题id
    val bgRes: Int, //背景图的xml
    val cardTopRes: Int, //上半部分背景xml
    val cardBottomRes: Int, //下半部分背景xml
    val textColor: Int, //时钟文字的颜色
    val textSize: Float, //时钟文字的大小
    val bottomBarColor: Int, //开关栏的背景色
    val topDateTextColor: Int, //顶部指引
    val switchRes: Int, //开关的背景
    val switchBgRes: Int, //开关的背景
    val switchTextColor: Int, //开关提示的文字颜色
)
