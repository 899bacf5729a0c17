/*
 * Helpers for views: loading a cropped background image through Coil, login-gated clicks,
 * double-tap detection and clicks with a button sound. The login-gated clicks check UserHelper
 * state at tap time, not when the listener is attached.
 */
package com.solnevik.sleep.ktx

import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ActivityUtils
import com.commit451.coiltransformations.CropTransformation
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.login.LoginActivity
import me.simple.ktx.click

/**
 * @desc:    View相关 kt
 */

/**
 * 加载背景
 */
fun View.centerCrop(data: Any) {
    // Uses Coil's shared loader; the request is queued and its result arrives later through the
    // target.
    val insPic = Coil.imageLoader(context)
    insPic.enqueue(
        ImageRequest.Builder(context).data(data).transformations(
            CropTransformation()
        ).target(object : coil.target.Target {
            override fun onError(error: Drawable?) {
            }

            override fun onStart(placeholder: Drawable?) {
            }

            // Only success changes the view; the cropped drawable replaces the background, while
            // start and error leave it as it is.
            override fun onSuccess(result: Drawable) {
                background = result
            }
        }).build()
    )
}

fun View.reqLoginClick(onClick: (user: User) -> Unit) {
    // The login check is left entirely to UserHelper.requireLogin, called on every tap.
    click {
        UserHelper.requireLogin(onClick)
    }
}

fun View.reqNotVisitorLogin(onClick: (user: User) -> Unit) {
    click {
        // A null isVisitorsLogin counts as not a visitor, since only true fails the check.
        if (UserHelper.isLogin() && UserHelper.user?.isVisitorsLogin != true) {
            onClick(UserHelper.user!!)
        } else {
            // Any failed check opens the login screen from the topmost activity.
            LoginActivity.start(ActivityUtils.getTopActivity(), false)
        }
    }
}


/**
 * 双击监听
 */
fun View.doubleClick(onTap: () -> Unit) {
    // A new detector is built on each call; it invokes onTap when it recognises a double tap.
    val gestureDetector = GestureDetectorCompat(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                LogHelper.debug("onDoubleTap")
                onTap.invoke()
                return true
            }
        })
    // This replaces any touch listener already set on the view.
    setOnTouchListener { _, event ->
        // 将触屏事件event传入手势处理器，检测是否触发双击事件，如果不做这一步，是无法触发双击事件的
        val touchState = gestureDetector.onTouchEvent(event)
        LogHelper.debug("touchState -- $touchState")
        // 此处必须返回false，否则OnClickListener获取不到监听
        false
    }
}

/**
 * click with sound
 */
fun View.soundClick(onClick: () -> Unit) {
    click {
        onClick.invoke()
        // The sound plays after the handler returns.
        SoundPoolHelper.playButton()
    }
}
