package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Picks images from the gallery with PictureSelector and hands back file paths.
 */
object ImagePickerHelper {

    /**
     * Picks up to maxCount images, compressed for upload. Cancelling gives nothing.
     */
    fun pick(activity: Activity, maxCount: Int, block: (List<String>) -> Unit) {
        if (maxCount <= 0) return
        gallery(activity)
            .selectionMode(if (maxCount > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .maxSelectNum(maxCount)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    block(result.orEmpty().mapNotNull { filePath(it) })
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Picks one image cropped to a circle of 1:1 and compressed, for an avatar.
     */
    fun pickAvatar(activity: Activity, block: (String) -> Unit) {
        gallery(activity)
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .scaleEnabled(true)
            .setCropDimmedColor(Color.parseColor("#AA000000"))
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.let { filePath(it) } ?: return
                    block(path)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Picks one image at full quality, for a wallpaper.
     */
    fun pickWallpaper(activity: Activity, block: (String) -> Unit) {
        gallery(activity)
            .selectionMode(PictureConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.let { filePath(it) } ?: return
                    block(path)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Picks one compressed image; block gets null when the user cancels or nothing is picked.
     */
    fun pickOne(activity: Activity, block: (String?) -> Unit) {
        gallery(activity)
            .selectionMode(PictureConfig.SINGLE)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    block(result?.firstOrNull()?.let { filePath(it) })
                }

                override fun onCancel() {
                    block(null)
                }
            })
    }

    /**
     * Images only, no camera and no gifs. On Android 10 and later the picked file is copied into
     * the app's own storage, so there is always a path that can be read.
     */
    private fun gallery(activity: Activity): PictureSelectionModel {
        return PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(false)
            .isGif(false)
            .isAndroidQTransform(true)
            .imageEngine(LoadImageEngine())
    }

    /**
     * The most processed file of a pick: compressed, then cropped, then the copy made on
     * Android 10 and later, then the original.
     */
    private fun filePath(media: LocalMedia): String? {
        return listOf(
            if (media.isCompressed) media.compressPath else null,
            if (media.isCut) media.cutPath else null,
            media.androidQToPath,
            media.realPath,
            media.path
        ).firstOrNull { !it.isNullOrEmpty() }
    }

    /**
     * Loads the picker's images with Glide. A long image in the preview goes to the picker's
     * long-image view instead of the ImageView.
     */
    class LoadImageEngine : ImageEngine {

        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?
        ) {
            Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
                override fun onLoadStarted(placeholder: android.graphics.drawable.Drawable?) {
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }

                override fun setResource(resource: Bitmap?) {
                    callback?.onHideLoading()
                    resource ?: return
                    val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                    longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                    imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                    if (isLong) {
                        longImageView?.isQuickScaleEnabled = true
                        longImageView?.isZoomEnabled = true
                        longImageView?.setImage(
                            ImageSource.cachedBitmap(resource),
                            ImageViewState(0f, PointF(0f, 0f), 0)
                        )
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
            })
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }
    }
}
