package com.solnevik.sleep.beans.event

/**
 * 登录成功后刷新个人信息
 */
class LoginEvent
