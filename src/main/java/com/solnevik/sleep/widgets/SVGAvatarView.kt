/*
 * Shows a user avatar as three stacked children of a FrameLayout: a circular picture, a border
 * overlay loaded from SVGA, GIF or a plain image, and a medal pinned to the bottom centre. The
 * three children are created lazily and added in init, except in edit mode. onMeasure and onLayout
 * find them by their string tags rather than by field. The URL stored by loadBorder is read back
 * in onLayout to decide whether the avatar is inset inside the border, and medalMode decides the
 * medal size at measure time.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.R
import com.solnevik.sleep.ktx.debugToast
import de.hdodenhof.circleimageview.CircleImageView
import java.net.URL
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.visible

/**
 *@desc：用于显示svga资源的头像
 */
class SVGAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        //指定大小
        //徽章固定为 86dp x 24dp
        const val MODE_EXACTLY = 1

        //等比例显示
        //宽度与父view相同，高度为宽度的 1/3
        //默认模式
        const val MODE_RATIO = 2
    }


    /**
     * Written only by loadBorder; onLayout reads it, so an empty value removes the avatar inset
     * when avatarPaddingEnable is true.
     */
    private var borderUrl: String? = ""
    private val avatarImageView by lazy {
        CircleImageView(context).apply { tag = "avatar" }
    }
    /**
     * FIT_END aligns the medal drawable to the bottom right of whatever box onMeasure gives it.
     */
    private val medalImageView by lazy {
        AppCompatImageView(context).apply {
            tag = "medal"
            scaleType = ImageView.ScaleType.FIT_END
        }
    }

    private val borderImageView by lazy {
        SVGAImageView(context).apply {
            tag = "border"
        }
    }

    /**
     * Read only in onMeasure, so a change shows after the next measure pass.
     */
    var medalMode = MODE_RATIO
    var avatarPaddingEnable = true

    init {
        clipChildren = false
        if (!isInEditMode) {
            // The shared parser is set up with the context before any border is decoded.
            SVGAParser.shareParser().init(context)
            // The order of addView sets the drawing order: the border is drawn over the avatar,
            // and the medal is drawn over both.
            addView(avatarImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(borderImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(medalImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures every child to match the parent, and then only the medal is measured
        // again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        children.forEach {
            if (it.tag == "medal") {
                if (medalMode == MODE_EXACTLY) {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(dp2px(86f).toInt(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(dp2px(24f).toInt(), MeasureSpec.EXACTLY)
                    )
                } else {
                    //1：3
                    it.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(width / 3, MeasureSpec.EXACTLY)
                    )
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The inset is zero only with no border and padding enabled. Otherwise it is a tenth of
        // the width, so a 200 px view with a border lays the avatar out from 20 to 180.
        val padding = if (borderUrl.isNullOrEmpty() && avatarPaddingEnable) 0 else width / 10
        children.forEach {
            // Every child must carry a String tag or this cast fails; children with other tags are
            // left unplaced.
            when (it.tag as String) {
                "avatar" -> {
                    it.layout(padding, padding, it.measuredWidth - padding, it.measuredHeight - padding)
                }
                "border" -> {
                    it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                }
                "medal" -> {
                    //底部居中
                    it.layout(
                        this.width / 2 - it.measuredWidth / 2,
                        this.height - it.measuredHeight,
                        this.width / 2 + it.measuredWidth / 2,
                        this.height
                    )
                }
            }
        }
    }

    fun clearAvatar() {
        avatarImageView.setImageResource(0)
    }

    fun loadAvatar(url: String?, borderSize: Int = 0, borderColor: Int = 0) {
        // The ring is set on the view itself, before Glide replaces the image.
        avatarImageView.borderColor = borderColor
        avatarImageView.borderWidth = borderSize
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_avatar_holder)
            .error(R.drawable.ic_avatar_holder)
            .circleCrop()
            .into(avatarImageView)
    }

    fun loadBorder(url: String?) {
        this.borderUrl = url
        // Clearing also hides the view, and because borderUrl is now empty, the next layout can
        // drop the avatar inset.
        if (url.isNullOrEmpty()) {
            borderImageView.clear()
            borderImageView.gone()
        } else {
            borderImageView.visible()
            // The decoder is chosen from the URL suffix only; any other suffix is loaded as a
            // bitmap.
            if (url.endsWith(".svga")) {
                val parser = SVGAParser(context)
                parser.decodeFromURL(
                    URL(url),
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            borderImageView.setImageDrawable(drawable)
                            borderImageView.startAnimation()
                            // A new layout pass is asked for once the animation is in place.
                            requestLayout()
                        }

                        override fun onError() {
                            // Failure only shows a debug toast; the border stays visible, with
                            // whatever it held before.
                            debugToast("加载svga失败")
                        }
                    }
                )
            } else if (url.endsWith(".gif")) {
                Glide.with(this)
                    .asGif()
                    .load(url)
                    .into(borderImageView)
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(borderImageView)
            }
        }
    }

    fun loadMedal(url: String?) {
        if (url.isNullOrEmpty()) {
            medalImageView.setImageDrawable(null)
        } else {
            Glide.with(this)
                .load(url)
                .into(medalImageView)
        }
    }

}
