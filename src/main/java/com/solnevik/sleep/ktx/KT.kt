/*
 * Holds two drawing and permission helpers: one sends a permission request through PermissionUtils
 * and routes the result to caller lambdas, the other draws text centred vertically on a given y.
 */
package com.solnevik.sleep.ktx

import android.graphics.Canvas
import android.graphics.Paint
import com.blankj.utilcode.util.PermissionUtils

/**
 * 请求权限
 */
fun reqPermission(
        permissions: Array<String>,
        onDenied: () -> Unit = {},
        onGranted: () -> Unit = {}
) {
    // Both lambdas default to no-ops, so a caller can pass only the outcome it cares about.
    PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() = onGranted.invoke()

                override fun onDenied() = onDenied.invoke()
            })
            .request()
}

fun Canvas.drawTextOnCenter(
        text: String,
        x: Float,
        y: Float,
        paint: Paint,
        textAlign: Paint.Align = Paint.Align.CENTER
) {
    // Alignment is saved here and restored after drawing, so a shared Paint keeps its caller's
    // setting.
    val temp = paint.textAlign
    val fm = paint.fontMetrics
    // 计算baseline的y: 让text的中心线基于y
    val baseLineY = (fm.descent - fm.ascent) / 2 - fm.descent + y
    paint.textAlign = textAlign
    drawText(text, x, baseLineY, paint)
    paint.textAlign = temp
}
