/*
 * Connects WebView file-input requests to an Android content picker and passes the chosen file
 * back to the page. Each chooser hook saves the WebView's callback in a field and then calls the
 * subclass's openCustomFileChooser. The companion's openFileChooser starts a GET_CONTENT chooser
 * and hands its result to onActivityResultReceiveValue, which picks the single-Uri or the array
 * path by SDK level. Each saved callback is answered at most once and then cleared, so a result
 * that arrives with no pending callback is dropped.
 */
package com.solnevik.sleep.pages.web.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.simple.proxy.ARProxy

abstract class NiceWebChromeClient: WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }

    /**
     * Holds the single-Uri callback from the legacy hook; valueCallbackAndroidL below holds the
     * array callback. Each is null while no request is pending.
     */
    private var valueCallback: ValueCallback<Uri>? = null
    private var valueCallbackAndroidL: ValueCallback<Array<Uri>>? = null

    @Deprecated("Deprecated in Java")
    final override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
        valueCallback = uploadFile
        openCustomFileChooser(acceptTypes = arrayOf(acceptType))
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        valueCallbackAndroidL = filePathCallback
        openCustomFileChooser(acceptTypes = fileChooserParams?.acceptTypes)
        // Returning true tells WebView this client will answer filePathCallback itself.
        return true
    }

    abstract fun openCustomFileChooser(acceptTypes: Array<String>?)

    // 处理安卓5.0以下版本的返回结果
    private fun onReceiveValue(data: Intent?, resultCode: Int) {
        if (valueCallback == null) return

        // A cancelled picker, or an Intent that is missing, yields null.
        val result = if (data == null || resultCode != Activity.RESULT_OK) {
            null
        } else {
            data.data
        }

        valueCallback?.onReceiveValue(result)
        valueCallback = null
    }

    // 处理安卓5.0及以上版本的返回结果
    private fun onReceiveValueAndroidL(data: Intent?, resultCode: Int) {
        if (valueCallbackAndroidL == null) return

        val uri = if (data == null || resultCode != Activity.RESULT_OK) {
            null
        } else {
            data.data
        }

        // A failure arrives as an empty array, not null: for example, pressing back gives
        // RESULT_CANCELED, so arrayOf() is sent.
        if (uri != null) {
            valueCallbackAndroidL?.onReceiveValue(arrayOf(uri))
        } else {
            valueCallbackAndroidL?.onReceiveValue(arrayOf())
        }

        // Cleared after answering, so a repeated result finds no callback and returns early.
        valueCallbackAndroidL = null
    }

    fun onActivityResultReceiveValue(data: Intent?, resultCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            onReceiveValueAndroidL(data, resultCode)
        } else {
            onReceiveValue(data, resultCode)
        }
    }

    companion object {
        /**
         * The request code is checked in the result lambda to filter out results meant for other
         * requests.
         */
        private const val CHOOSER_FILE_CODE = 1101

        // 调起文件选择器
        fun openFileChooser(
            activity: FragmentActivity,
            webChromeClient: NiceWebChromeClient,
            title: String,
            acceptTypes: Array<String>?,
            mimeType: String? = "image/*"
        ) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = mimeType

            val wrapper: Intent
            // Both branches build a chooser with the title; they differ only in how it is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wrapper = Intent(Intent.ACTION_CHOOSER)
                wrapper.putExtra(Intent.EXTRA_INTENT, intent)
                wrapper.putExtra(Intent.EXTRA_TITLE, title)
            } else {
                wrapper = Intent.createChooser(intent, title)
            }

            ARProxy.navTo(activity, wrapper).startActivityForResult(CHOOSER_FILE_CODE) { requestCode, resultCode, resultData ->
                if (requestCode != CHOOSER_FILE_CODE) return@startActivityForResult
                webChromeClient.onActivityResultReceiveValue(resultData, resultCode)
            }
        }
    }
}
