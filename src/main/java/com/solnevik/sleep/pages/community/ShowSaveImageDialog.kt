/*
 * Given an image url, it opens a SaveImageDialog whose save action downloads that url to the
 * album.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import com.solnevik.sleep.helpers.ImageViewer
import com.solnevik.sleep.pages.community.dialogs.SaveImageDialog

internal class ShowSaveImageDialog(private val activity: PostDetailActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        val dialog = SaveImageDialog(activity.requireActivity())
        dialog.show()
        // The handler captures url, so each dialog saves the image it was opened for.
        dialog.onSaveImage = {
            ImageViewer.downloadImageToAlbum(activity.requireActivity(), url)
        }
    }
}
