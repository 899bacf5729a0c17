/*
 * Adds the current user's token as the Authorization header to each request through this OkHttp
 * interceptor. When there is no user, or the token is null or empty, the request is sent
 * unchanged.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.helpers.UserHelper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = UserHelper.user?.token
        if (!token.isNullOrEmpty()) {
            builder.addHeader("Authorization", token)
        }
        return chain.proceed(builder.build())
    }
}
