package com.solnevik.sleep.configs

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.meituan.android.walle.WalleChannelReader
import com.solnevik.sleep.App
import com.solnevik.sleep.helpers.UserHelper

object AppConfig {
    var isDebug = false
    val config by lazy { SPUtils.getInstance("sp_config") }

    const val START_PAGE_INDEX = 1        // 分页数据 开始页
    const val DEFAULT_ROWS_NUM = 10       // 默认每页条数

    const val CID = "Solnevik_Android"
    const val IMAGE_NOT_FOUND = "notfound"
    /**
     * Read once when AppConfig initializes, so setting isDebug afterwards does not switch the base
     * URL.
     */
    val baseUrl = if (isDebug) DEBUG_URL else RELEASE_URL

    /**
     * The backend the app talks to, stored so a run or a test can point the app at another
     * server. Defaults to baseUrl. NetHelper reads it once, when it builds its Retrofit.
     */
    var serverUrl: String
        get() = config.getString("server_url", baseUrl)
        set(value) {
            config.put("server_url", value)
        }

    /**
     * Recomputed on each read. A missing config, a null statisticsUrl or an empty string all fall
     * back to ANALYSE_REPORT_URL.
     */
    val analyseReportUrl
        get() = KVConfig.systemConfig?.statisticsUrl?.let { if (it.isNotEmpty()) it else ANALYSE_REPORT_URL }
            ?: ANALYSE_REPORT_URL

    /**
     * Built once on first access, so a later login or consent change is not reflected in userId or
     * deviceId.
     */
    val feedbackUrl: String by lazy {
        "$feedbackPage?appid=YOUR_APP_ID&pushToken=&appver=${appVersion}&osver=${DeviceUtils.getSDKVersionName()}&deviceType=${DeviceUtils.getModel()}&userId=${UserHelper.getUser()?.id ?: ""}&deviceId=${getDeviceId()}"
    }

    /**
     * The feedback page, stored so a run or a test can point it at another host. Defaults to
     * FEEDBACK_PAGE.
     */
    var feedbackPage: String
        get() = config.getString("feedback_url", FEEDBACK_PAGE)
        set(value) {
            config.put("feedback_url", value)
        }

    const val FEEDBACK_EMAIL = "contact@mail.example"

    val channel: String
        get() {
            return if (isDebug) "测试版"
            else {
                WalleChannelReader.getChannel(App.context, "官方版") ?: "官方版"
            }
        }


    const val appVersion = "1.0.2"

    /**
     * Reads false when never stored, so consent is not assumed until true is written.
     */
    var isAgreeProtocol: Boolean
        set(value) {
            config.put("is_agree_protocol", value)
        }
        get() = config.getBoolean("is_agree_protocol", false)

    /**
     * 获取服务器的Url
     */
    private const val DEBUG_URL = "http://203.0.113.10:6901/"
    private const val RELEASE_URL = "https://backend.example/"
    private const val ANALYSE_REPORT_URL = "${RELEASE_URL}sleep_statistics/"
    private const val FEEDBACK_PAGE = "https://help.example/feedback"

    const val WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID"

    const val VIP_QQ_GROUP = "123456789"        // QQ群号


    var privacyLink
        get() = KVConfig.mKv.getString("privacy_link", "")
        set(value) {
            KVConfig.mKv.putString("privacy_link", value).apply()
        }

    var agreementLink
        get() = KVConfig.mKv.getString("agreement_link", "")
        set(value) {
            KVConfig.mKv.putString("agreement_link", value).apply()
        }

    var imei
        get() = config.getString("imei") ?: "null-imei"
        set(value) {
            config.put("imei", value)
        }

    /**
     * The device id is read only while isAgreeProtocol is true; otherwise the placeholder is
     * returned.
     */
    fun getDeviceId() = if (isAgreeProtocol) DeviceUtils.getUniqueDeviceId() ?: "null-deviceId" else "null-deviceId"
}
