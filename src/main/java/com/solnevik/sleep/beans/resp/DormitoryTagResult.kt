/*
 * Serializable response carrying an optional list of tag labels.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryTagResult(
    val label:List<Label>?
){
    @Serializable
    data class Label(
        val id:Long=-1,
        val name:String
    ){
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it.
         */
        var isChecked:Boolean=false
    }
}
