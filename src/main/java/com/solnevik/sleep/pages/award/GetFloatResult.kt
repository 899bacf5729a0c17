/*
 * Suspending call that fetches spell float data from the award API and returns the response
 * unchanged.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun getFloatResult(): BaseResult<SpellFloatResult> {
    return ApiHelper.awardApi.getSpellFloat()
}
