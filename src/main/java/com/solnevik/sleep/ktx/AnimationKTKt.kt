/*
 * Lets callers react only to an animation's end with a lambda, while repeat and start events do
 * nothing.
 */
package com.solnevik.sleep.ktx

import android.view.animation.Animation

fun Animation.onAnimationEnd(block: () -> Unit) = setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        block()
    }

    override fun onAnimationStart(animation: Animation?) {
    }

})
