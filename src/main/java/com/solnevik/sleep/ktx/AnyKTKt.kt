/*
 * Guard helpers that run a lambda only when a value is non-null, or when a Boolean is exactly true
 * or exactly false. A null Boolean runs neither the true branch nor the false branch.
 */
package com.solnevik.sleep.ktx

/**
 * 当左边不为null时执行右边方法
 */
fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) {
        // The smart cast lets block receive the non-null T.
        block(this)
    }
}

/**
 * 当两个参数都不为null时执行方法
 */
fun <A, B> ifNotNull(a: A?, b: B?, block: (A, B) -> Unit) {
    if (a != null && b != null) {
        block(a, b)
    }
}

/**
 * Boolean是true
 */
fun Boolean?.ifTrueArg(block: (Boolean) -> Unit) {
    if (this == true) {
        block(this)
    }
}

/**
 * Boolean是false
 */
fun Boolean?.ifFalseArg(block: (Boolean) -> Unit) {
    if (this == false) {
        block(this)
    }
}

/**
 * Boolean是true
 */
fun ifTrueFun(bool: Boolean?, block: (Boolean) -> Unit) {
    if (bool == true) {
        block(bool)
    }
}

/**
 * Boolean是false
 */
fun ifFalseFun(bool: Boolean?, block: (Boolean) -> Unit) {
    if (bool == false) {
        block(bool)
    }
}
