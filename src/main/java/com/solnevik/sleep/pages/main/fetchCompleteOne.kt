/*
 * Suspending wrapper that returns guideApi.completeOne()'s result as is and must run in a
 * coroutine.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchCompleteOne() = ApiHelper.guideApi.completeOne()
