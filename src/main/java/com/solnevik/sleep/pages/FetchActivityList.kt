/*
 * Suspending call that returns the activity list from the system API.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchActivityList() = ApiHelper.systemApi.getActivityList()
