package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.GuestResult

/**
 * 请求收到的入住记录，更新漂浮窗数量
 */
data class ReceiveLodgerEvent(val lodger: GuestResult?)
