/*
 * Suspending wrapper that returns awardApi.getSpellFloat()'s result without further handling and
 * must run in a coroutine.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchSpellFloat() = ApiHelper.awardApi.getSpellFloat()
