/*
 * Suspending wrapper that returns dressUpApi.getAllHallDecor()'s result directly and must run in a
 * coroutine.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchAllHallDecor() = ApiHelper.dressUpApi.getAllHallDecor()
