/*
 * Serializable response holding an optional reward list, each reward with nullable name, picture
 * and num.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLicenseResult(val reward:List<Reward>?=null){
    @Serializable
    data class Reward(val name:String?=null,
                      val picture:String?=null,
                      val num:Int?=null)
}
