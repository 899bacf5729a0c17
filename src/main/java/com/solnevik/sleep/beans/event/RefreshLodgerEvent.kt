package com.solnevik.sleep.beans.event

/**
 * 接受入住请求，查询宿舍成员后刷新，通知一人间界面刷新
 */
class RefreshLodgerEvent
