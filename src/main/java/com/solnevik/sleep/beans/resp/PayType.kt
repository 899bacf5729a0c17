/*
 * Integer pay type codes as compile-time constants, read through the companion without an
 * instance.
 */
package com.solnevik.sleep.beans.resp

class PayType {
    companion object {
        const val CAT = 1
        const val COIN = 2

    }
}
