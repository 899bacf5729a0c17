/*
 * Serializable guest award payload with an optional reward list, time strings and several nullable
 * text fields.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Only reward defaults to null; the other nullable fields have no default.
 */
@Serializable
data class GuestAwardResult(val reward:List<RewardResult.Reward>? = null, val startTime:String?,val endTime:String?,val jdCode:String?,val lkCode:String?,val name:String?,val headPicture:String?)
