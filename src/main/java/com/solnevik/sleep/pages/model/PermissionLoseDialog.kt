/*
 * Warns that the system has shut down a background service, using the TopCat2Dialog frame. After
 * the parent's onCreate, it turns off cancelling, sets the lazily inflated layout as the content
 * and fills the description with coloured text.
 */
package com.solnevik.sleep.pages.model

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.databinding.DialogPermissionLoseBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog

class PermissionLoseDialog(context: Context) :
    TopCat2Dialog(context) {

    private val contentBinding by lazy { DialogPermissionLoseBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps cannot close this warning.
        setCancelable(false)

        setContentView(contentBinding)

        // The six segments alternate between a brown body colour and a red accent. Red marks the
        // service shutdown, the failing automatic sleep and the two permissions that must be
        // turned on by hand. The newline ends the first sentence, so the instructions start on a
        // new line.
        contentBinding.tvDesc.text = Spanny()
            .append(
                "检测到",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            .append(
                "后台服务被系统关闭，",
                ForegroundColorSpan(Color.parseColor("#F88282"))
            )
            .append(
                "这可能会导致",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            .append(
                "自律模式自动睡眠失效。\n",
                ForegroundColorSpan(Color.parseColor("#F88282"))
            )
            .append(
                "请确定【加固权限】中壁纸守护及悬浮窗权限是否开启，如未开启需要",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            .append(
                "手动开启2项权限。", ForegroundColorSpan(
                    Color.parseColor("#F88282")
                )
            )
    }
}
