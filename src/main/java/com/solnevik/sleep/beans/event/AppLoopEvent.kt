package com.solnevik.sleep.beans.event

/**
 * 用于app前后台切换时，进行数据轮询刷新
 */
class AppLoopEvent
