/*
 * type holds which page's audio was selected: TYPE_REC or TYPE_OPT.
 */
package com.solnevik.sleep.beans.event

data class PlayRecordEvent(val type: Int) {

    companion object {
        const val TYPE_REC = 1  //录音页选中的音频
        const val TYPE_OPT = 2  //自定义页选中的音频
    }

}
