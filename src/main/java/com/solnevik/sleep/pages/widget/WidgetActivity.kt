/*
 * Shows a web page behind a back button. initView attaches a lazily created NiceWebView together
 * with a custom view client and chrome client, and initData then loads the address from
 * KVConfig.systemConfig, or a fixed address when that is null. The view client filters navigation
 * by URL text, and the chrome client intercepts some JavaScript prompts. initView must run before
 * initData so that both clients are in place before the first load.
 */
package com.solnevik.sleep.pages.widget

import android.content.Context
import android.content.Intent
import android.webkit.JsPromptResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityWidgetBinding
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.web.web.NiceWebChromeClient
import com.solnevik.sleep.pages.web.web.NiceWebView
import com.solnevik.sleep.pages.web.web.NiceWebViewClient
import me.simple.ktx.singleClick

class WidgetActivity : ViewBindingActivity<ActivityWidgetBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WidgetActivity::class.java))
        }
    }

    /**
     * The view is built on first access in initView, once the Activity exists and can serve as its
     * context.
     */
    private val mWebView: NiceWebView by lazy { NiceWebView(this) }
    private val mWebClient = object : NiceWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // A null or empty URL goes straight to the base client's default handling.
            if (url.isNullOrEmpty()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // Links that would hand off to other apps are swallowed
            if (url.contains("sinaweibo")
                || url.contains("weixin")
                || url.contains("xhs")
            ) {
                return true
            }
            // Returning true for this exact address consumes it, so no navigation happens.
            if (url == "protocol://getfilecode#filecodecallback") {
                return true
            }
            // Any other URL is loaded into this same view, and the base class's return value is
            // passed back.
            view.loadUrl(url)
            return super.shouldOverrideUrlLoading(view, url)
        }

        // This overload adds no rules of its own and defers entirely to the base class.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    private val mWebChromeClient = object : NiceWebChromeClient() {
        // Progress updates are deliberately ignored.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {

        }

        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            LogHelper.debug("message = $message")
            if (message.isNullOrEmpty()) {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
            // A prompt whose message contains this marker is cancelled and reported as handled, so
            // no dialog is shown and the script gets no answer.
            if (message.contains("__invoke__")) {
                result?.cancel()
                return true
            }
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        // The page's file-chooser requests do nothing on this screen.
        override fun openCustomFileChooser(acceptTypes: Array<String>?) {

        }
    }

    override fun initViewBinding(): ActivityWidgetBinding {
        return ActivityWidgetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.ivBack.singleClick { finish() }

        mWebView.webViewClient = mWebClient
        mWebView.webChromeClient = mWebChromeClient
        mWebView.addTo(binding.webContainer)
    }

    /**
     * Any throwable from reading the config or starting the load is passed to NetHelper.showError
     * instead of propagating.
     */
    override fun initData() {
        try {
            // When either systemConfig or its widgetsUrl is null, the fixed fallback address is
            // used.
            val url = KVConfig.systemConfig?.widgetsUrl
                ?: "http://203.0.113.10:6912/settingComponents/setting.html"
            mWebView.loadUrl(url)
        } catch (e: Throwable) {
            NetHelper.showError(e)
        }

    }

    override fun initListener() {

    }

}
