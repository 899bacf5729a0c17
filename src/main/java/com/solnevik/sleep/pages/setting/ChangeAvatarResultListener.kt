/*
 * Takes the image picker's result for an avatar change, picks one usable file path from the chosen
 * media, and passes it with the target avatar view to SettingActivity.uploadImage. A null or empty
 * result, or media with no usable path, shows a failure toast. A cancel does nothing.
 */
package com.solnevik.sleep.pages.setting

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.widgets.SVGAvatarView

class ChangeAvatarResultListener(
    private val activity: SettingActivity,
    private val ivAvatar: SVGAvatarView,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            showTopToast("图片选择失败")
            return
        }

        buildList<String> {
            for (media in result) {
                // Each later check overrides the earlier ones, so a compressed path wins over a
                // cropped one. androidQToPath and then realPath are tried only while the path is
                // still null or empty.
                var path = media.path
                if (media.isCut) path = media.cutPath
                if (media.isCompressed) path = media.compressPath
                if (path.isNullOrEmpty()) path = media.androidQToPath
                if (path.isNullOrEmpty()) path = media.realPath
                // The first item with a non-empty path is kept and the loop stops, so the list
                // holds at most one path.
                if (!path.isNullOrEmpty()) {
                    add(path)
                    //只取第一个
                    break
                }
            }
        }.let {
            val imagePath = it.firstOrNull() ?: ""
            if (imagePath.isEmpty()) {
                showTopToast("图片选择失败")
            } else {
                // runOnUiThread runs the upload at once if already on the main thread, and posts
                // it there otherwise.
                activity.runOnUiThread {
                    activity.uploadImage(ivAvatar, imagePath)
                }
            }
        }
    }

    override fun onCancel() {}

}
