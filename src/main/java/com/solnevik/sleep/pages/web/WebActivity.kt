/*
 * Hosts a web page in an in-app WebView and bridges it to native features. The companion starters
 * build an Intent that carries the URL, the title and a full-screen flag read from the URL's
 * isFull query parameter; initView applies that flag and attaches both clients, and initData loads
 * the URL. mWebClient intercepts navigations and sends some of them to other apps, the image
 * picker, the router or page closing. mWebChromeClient catches JS prompts that contain
 * "__invoke__" and hands their JSON to parsePromptJson, which dispatches each command to a handler
 * that answers through the JsPromptResult. Results that arrive later, such as a picked image or a
 * payment outcome, go back to the page by loading javascript: URLs that call a function the page
 * names.
 */
package com.solnevik.sleep.pages.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateReplenishSignCardEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityWebBinding
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.LanguageHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.web.web.NiceWebChromeClient
import com.solnevik.sleep.pages.web.web.NiceWebView
import com.solnevik.sleep.pages.web.web.NiceWebViewClient

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.ktx.base64
import me.simple.ktx.click
import me.simple.ktx.coroutine.launchOnCreate

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebActivity : ViewBindingActivity<ActivityWebBinding>() {

    companion object {
        /**
         * SUCCESS, CANCEL and FAIL are the integer statuses that performPayCallback passes to the
         * page's pay callback.
         */
        private const val SUCCESS = 0
        private const val CANCEL = 1
        private const val FAIL = 2
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_IS_FULL = "extra_is_full"

        fun startToFeedback(context: Context) {
            start(
                context, AppConfig.feedbackUrl,
                context.getString(R.string.setting_feedback)
            )
        }

        fun startToPrivacy(context: Context) {
            start(
                context, AppConfig.privacyLink,
                context.getString(R.string.privacy_agreement)
            )
        }

        fun startToAgreement(context: Context) {
            start(
                context, AppConfig.agreementLink,
                context.getString(R.string.user_agreement)
            )
        }

        fun startToReport(context: Context) {
            start(context, AppConfig.analyseReportUrl, "睡眠数据")
        }

        fun startToNewReport(context: Context) {
            // Nothing opens while the system config or its weekly URL is null.
            KVConfig.systemConfig?.sleepWeeklyUrl?.let { url ->
                start(context, url, "睡眠周报")
            }
        }

        /**
         * A null or empty url returns without starting anything. The full-screen flag follows the
         * isFull query parameter: "?isFull=true" gives true, "?isFull=yes" gives false because
         * toBoolean only accepts "true" in any case, and a missing parameter gives false.
         */
        fun start(context: Context, url: String?, title: String? = "") {
            if (url.isNullOrEmpty()) {
                return
            }
            val i = Intent(context, WebActivity::class.java)
            i.putExtra(EXTRA_URL, url)
            i.putExtra(EXTRA_TITLE, title)
            val isFull = Uri.parse(url).getQueryParameter("isFull")
            if (isFull.isNullOrEmpty()) {
                i.putExtra(EXTRA_IS_FULL, false)
            } else {
                i.putExtra(EXTRA_IS_FULL, isFull.toBoolean())
            }
            context.startActivity(i)
        }

        /**
         * Whether [url] has the scheme and host of the app's own backend or feedback page: only
         * such pages are opened from links of other apps and handed the user's token.
         */
        fun isOwnPage(url: String?): Boolean {
            val uri = Uri.parse(url ?: return false)
            // Only scheme and host are compared, so path and port are ignored; a URL on a matching
            // host but with a different scheme, such as http against https, does not match.
            return listOf(AppConfig.serverUrl, AppConfig.feedbackPage).map { Uri.parse(it) }
                .any { it.scheme == uri.scheme && it.host == uri.host }
        }
    }

    /**
     * These lazy values read the launching Intent's extras on first access and keep them for the
     * activity's lifetime.
     */
    private val mUrl: String? by lazy { intent.getStringExtra(EXTRA_URL) }
    private val mTitle: String? by lazy { intent.getStringExtra(EXTRA_TITLE) }
    private val mIsFull: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_FULL, false) }

    /**
     * The WebView is created in code with this activity as context; initView attaches it to
     * webContainer and onDestroy releases it.
     */
    private val mWebView: NiceWebView by lazy { NiceWebView(this) }

    override fun initViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.apply {
            titleBarBack.click { finish() }
            titleBarTitle.text = mTitle
            // Full-screen mode hides the title bar and the top image and turns off
            // fitsSystemWindows, so the page can draw under the system bars.
            titleBar.isVisible = !mIsFull
            ivTop.isGone = mIsFull
            contentView.fitsSystemWindows = !mIsFull
            if (mIsFull) {
            }
            // Both clients are set here, so every navigation and JS prompt of the page passes
            // through mWebClient and mWebChromeClient.
            mWebView.webViewClient = mWebClient
            mWebView.webChromeClient = mWebChromeClient
            mWebView.addTo(webContainer)
        }

    }

    override fun initData() {
        if (mUrl.isNullOrEmpty()) {
            return
        }
        // The !! cannot throw here: the lazy value was just checked to be non-empty and does not
        // change.
        mWebView.loadUrl(mUrl!!)
    }

    override fun initListener() {

    }

    override fun onBackPressed() {
        // Back first steps through the page's own history; it leaves the activity only when there
        // is nothing left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mWebView.release()
        super.onDestroy()
    }

    /**
     * 处理第三方应用scheme
     */
    private fun openApp(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme;
        // the exception is only printed, so the page stays open.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private val mWebClient = object : NiceWebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        // This String overload holds all the routing, checked in order; returning true stops the
        // WebView from loading the URL itself.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String?
        ): Boolean {
            if (url.isNullOrEmpty()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // These are substring tests anywhere in the URL, so a query value that contains
            // "weixin" also sends the whole URL to openApp.
            if (
                url.contains("sinaweibo")
                || url.contains("weixin")
                || url.contains("xhs")
            ) {
                openApp(url)
                return true
            }
            // This is an exact match. A picked image's path goes to callbackImage, and a null
            // result from the picker sends nothing back.
            if (url == "protocol://getfilecode#filecodecallback") {
                ImagePickerHelper.pickOne(this@WebActivity) {
                    if (it != null) {
                        callbackImage(it)
                    }
                }
                return true
            }
            if (url == "protocol://back") {
                finish()
                return true
            }
            //内部打开
            if (url.startsWith("ylmjld")) {
                RouterHelper.parse(this@WebActivity, url)
                return true
            }
            // Any URL not handled above is loaded into the same view, and then the superclass's
            // decision is returned.
            view.loadUrl(url)
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private val mWebChromeClient = object : NiceWebChromeClient() {

        override fun openCustomFileChooser(acceptTypes: Array<String>?) {

        }

        // The page calls prompt() with a message like "__invoke__{json}". Returning true means the
        // app takes over the prompt and must later confirm or cancel result.
        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            LogHelper.debug("message = $message")
            // The marker may appear anywhere in the message, not only at its start.
            if (!message.isNullOrEmpty() && message.contains("__invoke__")) {
                parsePromptJson(message, result, url)
                return true
            }
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {

        }

    }

    /**
     * 回传图片
     */
    private fun callbackImage(path: String) {
        // Any exception in the coroutine lands here, for example the one raised when decodeFile
        // returns null for an unreadable path and width is then read. It shows a toast and the
        // error.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            showTopToast("回传图片失败")
            NetHelper.showError(exception)
        }
        launchOnCreate(errorHandler) {
            withContext(Dispatchers.IO) {
                var bitmap = BitmapFactory.decodeFile(path)
                var beyond = false
                var bitWidth = bitmap.width
                var bitHeight = bitmap.height
                // Width and height are halved together, which keeps the aspect ratio, until both
                // are at most 1024. For example, 3000x2000 becomes 1500x1000 and then 750x500;
                // integer division rounds odd sizes down.
                while (bitWidth > 1024 || bitHeight > 1024) {  //如果超过指定大小的大图
                    bitWidth /= 2; //宽高大小变为原来的1/2
                    bitHeight /= 2;
                    beyond = true
                }
                // Images already within 1024 on both sides are sent as decoded. Scaled ones are
                // re-encoded as PNG, which is lossless, so the quality value 100 has no effect on
                // it.
                if (beyond) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitWidth, bitHeight, true)
                    // 重新编码为PNG
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                }
                // Line breaks are removed because the text is placed inside a single-quoted
                // JavaScript string in sendImage.
                val base64 = bitmap.base64()?.replace("\n", "")
                // The toast and the WebView call must run on the main thread, so the result is
                // posted back there.
                withContext(Dispatchers.Main) {
                    if (base64.isNullOrEmpty()) {
                        showTopToast("图片转base64失败")
                        return@withContext
                    }
                    LogHelper.debug("base64 = $base64")
                    sendImage(base64)
                }
            }
        }
    }

    /**
     * 把图片传给网页
     */
    private fun sendImage(base64: String) {
        // The page must define a global filecodecallback function, which receives the image as one
        // quoted string argument.
        mWebView.loadUrl("javascript:filecodecallback('$base64')")
    }

    /**
     * 解析js传过来的参数 格式为：
     * {"cmd":"","args":{}}
     * @see message = "__invoke__{\"cmd\":\"shareWeb\",\"args\":{\"a\":\"aaa\"}}"
     */
    private fun parsePromptJson(message: String, result: JsPromptResult?, url: String?) {
        // Every occurrence of the marker is removed and the rest is parsed. Text before the marker
        // stays, so "x__invoke__{...}" becomes "x{...}", fails parsing and the prompt is
        // cancelled.
        val json = message.replace("__invoke__", "")
        try {
            val objJson = JSONObject(json)
            val cmd = objJson.optString("cmd")
            // optString returns "" for a missing key, so this also catches a message with no cmd.
            if (cmd.isNullOrEmpty()) {
                result?.cancel()
                return
            }
            // args is null when the key is missing or is not an object; each handler that needs it
            // checks this.
            val args = objJson.optJSONObject("args")
            // Every branch must confirm or cancel result so the page's prompt() call returns;
            // unknown commands cancel, which makes prompt() return null in the page.
            when (cmd) {
                "fetchUserInfo" -> {
                    fetchUserInfo(result, url)
                }
                "updateUserInfo" -> {
                    updateUserInfo(result)
                }
                "finishPage" -> {
                    // The prompt is confirmed before finish so the page's call returns before the
                    // activity closes.
                    result?.confirm("success")
                    finish()
                }
                "startPay" -> {//开始支付
                    showPayDialog(args, result)
                }
                "track" -> {
                    track(args, result)
                }
                "showToast" -> {
                    showToast(args, result)
                }
                "shareImg" -> {
                    shareImg(args, result)
                }
                "shareWeb" -> {
                    shareWeb(args, result)
                }
                "updateReplenishSignCard" -> {
                    result?.confirm("success")
                    EventBus.getDefault().post(UpdateReplenishSignCardEvent())
                }
                "updateTarget" -> {
                    result?.confirm("success")
                    EventBus.getDefault().post(UpdateTargetEvent())
                }
                else -> {
                    result?.cancel()
                }
            }
        } catch (e: Exception) {
            // Any parsing or handler exception cancels the prompt, so the page gets null back.
            result?.cancel()
            NetHelper.showError(e)
        }
    }

    /**
     * 弹出Toast
     */
    private fun showToast(args: JSONObject?, result: JsPromptResult?) {
        // A missing msg gives an empty string from optString.
        showTopToast(args?.optString("msg"))
        result?.confirm("success")
    }

    /**
     * 刷新用户信息
     */
    private fun updateUserInfo(result: JsPromptResult?) {
        // The confirmation is held back until refreshUser's block runs, which is at least 2.5 s
        // later once Repo.refreshUser calls back; confirm() without a value.
        refreshUser {
            result?.confirm()
        }
    }

    /**
     * 分享图片
     */
    private fun shareImg(args: JSONObject?, result: JsPromptResult?) {
        // A null args object cancels the prompt; otherwise the page always gets "success".
        if (args == null) {
            result?.cancel()
            return
        }
        try {
            val platform = args.optString("platform")
            val image = args.optString("image")
            val callback = args.optString("callback")
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
        result?.confirm("success")
    }

    /**
     * 分享web
     */
    private fun shareWeb(args: JSONObject?, result: JsPromptResult?) {
        if (args == null) {
            result?.cancel()
            return
        }
        val platform = args.optString("platform")
        val title = args.optString("title")
        val content = args.optString("content")
        val thumbImg = args.optString("thumb_img")
        val url = args.optString("url")
        val callback = args.optString("callback")
        result?.confirm("success")
    }

    /**
     * 发送回调的消息
     * @param callback 方法名
     * @param status 方法执行的状态
     */
    private fun performCallBack(callback: String?, status: Boolean) {
        // With an empty callback name only a toast is shown. Otherwise, after 300 ms, the page
        // function is called with true or false, for example "javascript:onShare(true)".
        if (callback.isNullOrEmpty()) {
            showTopToast("callback is null")
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({
            mWebView.loadUrl("javascript:$callback($status)")
        }, 300)
    }

    /**
     * 发送支付回调的消息
     */
    private fun performPayCallback(callback: String?, status: Int) {
        if (callback.isNullOrEmpty()) {
            showTopToast("callback is null")
            return
        }
        // The status is inserted as a number, so a cancel with callback "onPay" loads
        // "javascript:onPay(1)".
        Handler(Looper.getMainLooper()).postDelayed({
            mWebView.loadUrl("javascript:$callback($status)")
        }, 300)
    }

    /**
     * 获取用户信息, for the app's own pages alone ([url] is the asking page's)
     */
    private fun fetchUserInfo(result: JsPromptResult?, url: String?) {
        // A page that is not logged in or fails isOwnPage is cancelled, so it receives null
        // instead of the user's data.
        if (!UserHelper.isLogin() || !isOwnPage(url)) {
            result?.cancel()
            return
        }
        val user = UserHelper.user!!
        val map = hashMapOf<String, Any?>()
        map["userId"] = user.id
        map["deviceId"] = AppConfig.getDeviceId()
        map["cid"] = "Sample_Android"
        map["version"] = "1.0.2"
        map["isVip"] = user.isVip
        map["token"] = user.token
        map["localization"] = LanguageHelper.getLocale()
        map["nationality"] = LanguageHelper.getCountry()
        map["timeZone"] = LanguageHelper.getTimeZone()

        // Gson leaves out map entries whose value is null, so a null token omits the token key
        // from the JSON given to the page.
        val json = Gson().toJson(map)
        LogHelper.debug("fetchUserInfo = $json")
        result?.confirm(json)
    }

    /**
     * 记录埋点
     */
    private fun track(args: JSONObject?, result: JsPromptResult?) {
        if (args == null) {
            result?.cancel()
            return
        }
        val event = args.optString("event")
        val label = args.optString("label")
        // A missing event still confirms "success" without tracking anything; label is optional.
        if (event.isNullOrEmpty()) {
            result?.confirm("success")
            return
        }
        if (label.isNullOrEmpty()) {
            TrackHelper.onEvent(event)
        } else {
            TrackHelper.onEvent(event, label)
        }
        result?.confirm("success")
    }

    /**
     * The prompt is confirmed as soon as the dialog is shown; the payment outcome reaches the page
     * later through performPayCallback using the callback name from args.
     */
    private fun showPayDialog(args: JSONObject?, result: JsPromptResult?) {
        if (args == null) {
            debugToast("参数为空")
            result?.cancel()
            return
        }
        val goodsId = args.optString("goodsId")
        // A missing goodsId shows a toast and cancels the prompt before any dialog appears.
        if (goodsId.isNullOrEmpty()) {
            showTopToast("商品id不存在")
            result?.cancel()
            return
        }
        val callback = args.optString("callback")
        val dialog = PayTypeDialog(this)
        dialog.show()
        dialog.onPayClick = { payType ->
            createOrder(goodsId, payType, callback)
        }
        result?.confirm("success")
    }

    private fun createOrder(shopId: String, payType: Int, callback: String?) {
        // goodsId must be a decimal number for toLong, for example "1024" becomes 1024L.
        val body = CreateOrderBody(shopId.toLong(), payType)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.awardApi.createOrder(body)
            }
            // On failure the server's message is shown and nothing is paid; data!! is reached only
            // after this check passes.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            performPay(result.data!!, callback)
        }
    }

    private fun performPay(data: CreateOrderResult, callback: String?) {
        // Each outcome calls finishLoading and reports its status to the page's callback; only
        // success also schedules refreshUser.
        PayHelper.startPay(
            activity = this,
            data = data,
            onPayFailure = {
                showTopToast("支付失败")
                finishLoading()
                performPayCallback(callback, FAIL)
            },
            onPayCancel = {
                finishLoading()
                performPayCallback(callback, CANCEL)
            },
            onPaySuccess = {
                showTopToast("支付成功")
                finishLoading()
                performPayCallback(callback, SUCCESS)
                refreshUser()
            }
        )
    }

    /**
     * Waits 2500 ms on the main looper before asking Repo to refresh the user, then runs block in
     * its callback; the default block does nothing.
     */
    private fun refreshUser(block:()->Unit = {}) {
        Handler(Looper.getMainLooper()).postDelayed({
            Repo.refreshUser {
                block()
            }
        }, 2500)
    }

}
