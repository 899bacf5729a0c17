package com.solnevik.sleep.nets

import android.util.Log
import com.hjq.toast.ToastUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The network set-up shared by every API: one OkHttp client, one Retrofit and one Json.
 */
object NetHelper {
    private const val TAG = "NetHelper"

    /**
     * The one Json of the app, for the server's JSON and for the JSON it stores locally. It skips
     * keys it does not know, reads a missing nullable field as null and a null or unknown value
     * of a field with a default as that default; it writes every field but the null ones.
     */
    val ktJson = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            // The token goes in first, so the sign is computed over the final request.
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(SignInterceptor())
            .build()
    }

    /**
     * Built on first use from AppConfig.serverUrl, so the setting must be in place before the
     * first request; a later change needs a restart.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.serverUrl)
            .client(okHttpClient)
            .addConverterFactory(ktJson.asConverterFactory("application/json; charset=UTF-8".toMediaType()))
            .build()
    }

    /**
     * Logs the error and, when showToast is true, tells the user what went wrong. A cancelled
     * coroutine is not an error and shows nothing.
     */
    fun showError(e: Throwable, showToast: Boolean = true) {
        if (e is CancellationException) return
        Log.w(TAG, "showError", e)
        if (!showToast) return
        val msg = errorMessage(e)
        App.runOnMain { ToastUtils.show(msg) }
    }

    /**
     * Logs an error the user does not need to see.
     */
    fun reportError(e: Throwable) {
        if (e is CancellationException) return
        Log.w(TAG, "reportError", e)
    }

    private fun errorMessage(e: Throwable): String = when (e) {
        is SocketTimeoutException -> "网络超时，请稍后重试"
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is HttpException -> "服务器错误(${e.code()})，请稍后重试"
        is SerializationException -> "数据解析失败，请稍后重试"
        is IOException -> "网络异常，请稍后重试"
        else -> e.message ?: "出错了，请稍后重试"
    }
}
