/*
 * Draws a page indicator: the background bitmap stretched over the whole view, then the indicator
 * bitmap stretched over the one width/count segment that matches currentPosition. count comes
 * either from bind, which reads the adapter's item count once and then follows page changes, or
 * from setTotal. The position comes from the page callback or from selectedPosition.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R

class WhiteNoiseIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var count = 0

    private var indicatorBm: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_white_noise_indicator)

    private var backgroundBm: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_white_noise_indicator_bg)

    private var currentPosition = 0

    private var dstRect = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs and gives one indicator bitmap width per page, so a count of 0
        // measures as zero width.
        setMeasuredDimension(indicatorBm.width * count,indicatorBm.height)
    }

    fun bind(viewPager:ViewPager2){
        // The count is read only here; later adapter changes are not followed, but setTotal
        // updates it.
        count = viewPager.adapter?.let { it.itemCount } ?: 0
        viewPager.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                currentPosition = position
                invalidate()
            }
        })

        requestLayout()
    }

    fun setTotal(total:Int){
        count = total
        requestLayout()
    }

    fun selectedPosition(position: Int){
        currentPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(count == 0){
            return
        }

        dstRect.set(0,0,width,height)
        canvas.drawBitmap(backgroundBm,null,dstRect,null)
        // Uses integer division: width 300 and count 3 give a step of 100, so position 2 draws
        // from 200 to 300. With width 100 the step is 33, and the rightmost pixel is never
        // covered.
        val step = width/count
        val dis = step*currentPosition
        dstRect.set(dis,0,step + dis,height)

        canvas.drawBitmap(indicatorBm,null,dstRect,null)

    }
}
