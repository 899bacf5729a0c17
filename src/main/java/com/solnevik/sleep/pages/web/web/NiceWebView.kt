/*
 * Builds a WebView with preset settings and keeps one cached instance in the companion. The
 * constructor passes the context through getFixedContext before the superclass receives it. It
 * then runs initSettings, which sets zoom, storage, caching, mixed content, scale and the user
 * agent. newInstance returns the cached view, or creates one if none is cached. release detaches
 * and destroys a view and clears the cache only when that view is the cached one, so the next
 * newInstance builds a fresh view.
 */
package com.solnevik.sleep.pages.web.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.solnevik.sleep.helpers.LogHelper

@SuppressLint("SetJavaScriptEnabled")
class NiceWebView(context: Context) : WebView(getFixedContext(context)) {

    init { initSettings() }

    @SuppressLint("ObsoleteSdkInt")
    private fun initSettings() {
        settings.apply {
            // 设置与Overview模式一致的显示方式
            loadWithOverviewMode = false
            // 保存表单数据
            saveFormData = true
            // 设置支持缩放
            setSupportZoom(true)
            // 启动内置缩放装置
            builtInZoomControls = true
            // 不显示缩放按钮
            displayZoomControls = false
            // 设置缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT
            // 设置双击变大变小
            useWideViewPort = true
            // 设置支持JavaScript
            javaScriptEnabled = true
            // 启用DOM存储
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            // 按兼容模式加载混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // 初始缩放比100%
            textZoom = 100
            // Together with textZoom 100, this fixes both text and page scale at 100 percent.
            setInitialScale(100)
            // 让图片自动加载
            loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            // 调试包开启chrome调试
            setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            // 获取UA标识
            val userAgent = userAgentString
            LogHelper.debug("userAgent -- $userAgent")
            // 设置UA
            userAgentString = "$userAgent SleepHotel-1.0.2"
            LogHelper.debug("userAgent -- $userAgentString")
        }
    }

    // 添加到指定容器中
    fun addTo(layout: ViewGroup) {
        // The view must leave its old parent first, because addView throws if the child already
        // has a parent.
        if (parent != null) {
            (parent as ViewGroup?)?.removeView(this)
        }
        layout.addView(this)
    }

    fun release() {
        (parent as ViewGroup?)?.removeView(this)
        stopLoading()
        clearHistory()
        clearView()
        removeAllViews()
        destroy()
        // Uses the companion lock shared with newInstance. A view that is not the cached one
        // leaves the cache untouched.
        synchronized(NiceWebView) { if (webView === this) webView = null }
    }

    companion object {
        private var webView: NiceWebView? = null

        /**
         * The first call creates and caches the instance. Later calls return that same view until
         * it is released, and ignore their context.
         */
        fun newInstance(context: Context): NiceWebView {
            return synchronized(this) {
                webView ?: synchronized(this) {
                    NiceWebView(context).also { webView = it }
                }
            }
        }

        // 获取修复后的context
        @SuppressLint("ObsoleteSdkInt")
        fun getFixedContext(context: Context): Context {
            // Only API 21 and 22 get a context built from an empty Configuration. Other versions
            // get the context unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return context.createConfigurationContext(Configuration())
            }
            return context
        }
    }
}
