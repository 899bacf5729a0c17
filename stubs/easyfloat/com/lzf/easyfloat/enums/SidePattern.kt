// Stand-in for EasyFloat's SidePattern: RESULT_SIDE snaps a dragged float to the nearer side when released.
package com.lzf.easyfloat.enums

enum class SidePattern {
    RESULT_SIDE
}
