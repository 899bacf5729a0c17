/*
 * Declares one TextView extension whose body is empty, so calling it does nothing.
 */
package com.solnevik.sleep.ktx

import android.widget.TextView

fun TextView.suYuan2() {
}
