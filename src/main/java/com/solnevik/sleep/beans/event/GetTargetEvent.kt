package com.solnevik.sleep.beans.event

/**
 * 目标达成后通知个人页刷新购物车
 */
class GetTargetEvent(val isBuy: Boolean = false)
