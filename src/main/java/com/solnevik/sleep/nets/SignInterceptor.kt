/*
 * Adds a "Sign" header to each outgoing OkHttp request. The header is an uppercase MD5 over three
 * parts: the sorted query values, the uppercased body of non-multipart POSTs, and a fixed key. If
 * any step throws, the request is sent unsigned.
 */
package com.solnevik.sleep.nets

import me.simple.ktx.getMd5
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer

class SignInterceptor : Interceptor {
    /**
     * 签名方法
     * 按参数名排序后拼接查询参数值（转大写），POST 请求再拼接请求体（转大写），
     * 最后拼接 key，对结果求 md5 并转大写，放入 "Sign" 请求头
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signed = try {
            val method = request.method.lowercase()
            val httpUrl = request.url
            val requestUrl = httpUrl.toString()
            val queryNames = httpUrl.queryParameterNames.toTypedArray()
            val map = sortedMapOf<String, String>()
            for (name in queryNames) {
                // Only the first value of a repeated parameter counts, so a=1&a=2 contributes "1".
                val value = httpUrl.queryParameterValues(name).firstOrNull() ?: ""
                map[name] = value
            }
            val builder = StringBuilder()
            // The sorted map orders values by name, so b=2&a=1 contributes "12"; parameter names
            // themselves are not signed.
            builder.append(map.values.joinToString("").uppercase())
            if (method == "get") {
            } else if (method == "post") {
                val requestBody = request.body
                // Multipart bodies are left out of the signature.
                if (requestBody != null && !(requestBody is MultipartBody)) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val value = buffer.readUtf8()
                    val valueUppercased = value.uppercase()
                    if (valueUppercased.isNotEmpty()) builder.append(valueUppercased)
                }
            }
            builder.append("SIGN_KEY_PLACEHOLDER")

            val sign = builder.toString().getMd5().uppercase()
            request.newBuilder().addHeader("Sign", sign).url(requestUrl).build()
        } catch (e: Throwable) {
            // On any exception the original request proceeds without a Sign header.
            request
        }
        return chain.proceed(signed)
    }
}
