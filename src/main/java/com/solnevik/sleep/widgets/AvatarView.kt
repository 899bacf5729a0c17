/*
 * Draws a circle-cropped avatar inset inside the view, with an optional border image stretched
 * over the full view on top. loadAvatar and loadBorder fetch bitmaps with Glide and store them in
 * properties whose setters redraw, so onDraw paints whichever bitmaps have arrived. A border call
 * with a null or empty url clears the border.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solnevik.sleep.R

class AvatarView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null):View(context, attrs) {

    /**
     * Lazy, so Glide.with is bound to this view only on first use.
     */
    private val glide by lazy{
        Glide.with(this)
    }

    private var avatarPadding = 0

    private val dstRect = Rect()

    /**
     * The setter invalidates so that a finished load shows at once.
     */
    private var avatarBitmap: Bitmap? = null
    set(value) {
        field = value
        invalidate()
    }

    private var borderBitmap: Bitmap? = null
    set(value) {
        field = value
        invalidate()
    }


    fun loadAvatar(url: String?){
        glide.asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_avatar_holder)
            .error(R.drawable.ic_avatar_holder)
            .circleCrop()
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                   // The bitmap is already circle-cropped when it arrives here.
                   avatarBitmap = resource
                }
            })
    }

    fun loadBorder(url: String?){
        // A missing border url removes any earlier border instead of keeping it.
        if (url.isNullOrEmpty()){
            borderBitmap = null
            return
        }
        glide.asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                   borderBitmap = resource
                }
            })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Avatar is inset by a tenth of the width; the border covers the whole view
        avatarPadding = width / 10
        // For a 200-px-wide view the inset is 20 px on every side, so the avatar fills 20..180;
        // the height also uses this width-based inset.
        dstRect.set(avatarPadding,
            avatarPadding,
            width - avatarPadding,
            height - avatarPadding)
        avatarBitmap?.let {
            // A null source rect draws the whole bitmap scaled into dstRect.
            canvas.drawBitmap(it,
            null,
            dstRect,
            null)
        }
        // The border is drawn second, so it lies over the avatar's edge.
        dstRect.set(0, 0, width, height)
        borderBitmap?.let {
            canvas.drawBitmap(it, null, dstRect, null)
        }
    }
}
