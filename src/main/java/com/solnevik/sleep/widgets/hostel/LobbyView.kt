/*
 * Lays out the lobby scene: a receive tip, a cat tip and up to seven lodger queue images, each
 * placed from coordinates in an 1125-wide design scaled to the current room width. parseAsset adds
 * both tip views after the parent's own content, addLodgerQueueViews swaps in new lodger images,
 * and onLayout walks every child in order, letting sticker wrappers place themselves and computing
 * bounds for the rest.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import coil.Coil
import coil.request.ImageRequest
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.helpers.RoomHelper

class LobbyView(context: Context, attrs: AttributeSet?=null) : RoomView(context, attrs) {

    /**
     * Inflated once on first use and left unattached, so parseAsset decides when it joins the view
     * tree.
     */
    private val tipView by lazy {
        LayoutInflater.from(context).inflate(R.layout.pop_receive_tip,this@LobbyView,false)
    }
    private val catTipsView by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_cat_tips,this@LobbyView,false)
    }
    /**
     * Each lodger click reads this at click time, so it can be set before or after
     * addLodgerQueueViews.
     */
    var onLodgerViewClick:(()->Unit)? = null
    /**
     * Top-left corners of the lodger slots in design units; in a 750-wide room the first lands at
     * compute(177)=118 and compute(944)=629.
     */
    private val lodgerPoints = listOf(177 to 944,
        92 to 1100,
        157 to 1390,
        51 to 1540,
        91 to 1700,
        8 to 1850,
        103 to 2000).map { Point(it.first,it.second) }

    private val lodgerSize = Point(368,570)
    override fun parseAsset(path: String) {
        super.parseAsset(path)
        addView(tipView)
        addView(catTipsView)
    }

    private var lodgerIndex = 0

    // Scales a value from the 1125-wide design to the current room width
    private fun compute(x:Int) = RoomHelper.roomW*x/1125

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        // Reset on every pass so slots are handed out from the first lodger child again.
        lodgerIndex = 0
        children.forEach {
            if(it is StickerWrapper){
                it.autoLayout()
                return@forEach
            }

            if(it.id == R.id.tipView){
                // Centers the tip on x=350 of the design width and puts its top at 1000/2436 of
                // the room height.
                left =  RoomHelper.roomW*350/1125-(it.measuredWidth/2)
                top = RoomHelper.roomH*1000/2436
                right = it.measuredWidth+left
                bottom = it.measuredHeight +top
            }
            if(it.id == R.id.tvCatTips){
                // Anchored by its bottom edge, and unlike the tip its vertical position is scaled
                // by width.
                left = compute(502)
                bottom = compute(2000)
                top = bottom-it.measuredHeight
                right = it.measuredWidth+left
            }
            if(it is LodgerQueueView){
                // Lodgers beyond the seventh slot are skipped and get no layout call.
                if(lodgerIndex>=lodgerPoints.size){
                    return@forEach
                }
                val point = lodgerPoints[lodgerIndex]
                left = compute(point.x)
                top = compute(point.y)
                right = compute(lodgerSize.x)+left
                bottom = compute(lodgerSize.y)+top
                lodgerIndex++
            }
            it.layout(left,top,right,bottom)

        }


    }

    fun addLodgerQueueViews(data:List<LodgerQueueResult>){
        // Copied to a list first so removing views does not disturb the children being iterated.
        children.filter { it is LodgerQueueView }.toList().forEach {
            removeView(it)
        }
        data.forEach {
            val view = LodgerQueueView(context)
            view.setOnClickListener {
                onLodgerViewClick?.invoke()
            }
            val src = it.backPicture
            val  loader = Coil.imageLoader(view.context)
            loader.enqueue(ImageRequest.Builder(view.context)
                .data(src)
                .target(view)
                .build())
            // Appended without its own layout request; one requestLayout follows the loop.
            addViewInLayout(view,-1,ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT),true)
        }
        requestLayout()
    }

}
