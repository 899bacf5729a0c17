/*
 * Suspending wrapper that returns userApi.getPopPic()'s result directly and must run in a
 * coroutine.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchPopPic() = ApiHelper.userApi.getPopPic()
