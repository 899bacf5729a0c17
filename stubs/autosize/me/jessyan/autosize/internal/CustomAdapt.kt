// Stand-in for AndroidAutoSize's CustomAdapt: an activity's own design size (in dp) and its base side.
package me.jessyan.autosize.internal

interface CustomAdapt {
    fun isBaseOnWidth(): Boolean
    fun getSizeInDp(): Float
}
