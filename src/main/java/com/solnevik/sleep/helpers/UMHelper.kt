/*
 * Groups private key and secret constants for a messaging service and two social platforms,
 * alongside preInit and init entry points that each take a Context.
 */
package com.solnevik.sleep.helpers

import android.content.Context

object UMHelper {

    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    private const val WX_APP_KEY = "YOUR_WX_APP_ID"
    private const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"

    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    private const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    fun preInit(context: Context) {
    }

    fun init(context: Context) {
    }
}
