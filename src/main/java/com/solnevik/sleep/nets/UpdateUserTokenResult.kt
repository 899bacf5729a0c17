package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.UpdateTokenResult

/**
 * 刷新Token
 */
suspend fun updateUserTokenResult(): BaseResult<UpdateTokenResult> = ApiHelper.userApi.updateToken()
