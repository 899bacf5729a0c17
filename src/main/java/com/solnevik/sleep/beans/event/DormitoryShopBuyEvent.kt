package com.solnevik.sleep.beans.event

/**
 * 监听宿舍店铺购买成功
 */
class DormitoryShopBuyEvent
