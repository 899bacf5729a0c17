/*
 * An image view for one lodger in the lobby queue, reporting a z-index of 900 through
 * FigureParent.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solnevik.sleep.widgets.dressup.FigureParent

class LodgerQueueView(  context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs),
    FigureParent {
    override var zIndex: Int = 900
}
