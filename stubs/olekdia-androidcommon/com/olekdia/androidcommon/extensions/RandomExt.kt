// Stand-in for olekdia android-common's Random extension: a random Int in [from, until).
package com.olekdia.androidcommon.extensions

import java.util.Random

fun Random.nextInt(from: Int, until: Int): Int = from + nextInt(until - from)
