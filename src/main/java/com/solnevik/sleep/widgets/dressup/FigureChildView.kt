/*
 * Image for one clothing item: it loads materialData when that is non-empty and otherwise shows
 * the local resId image.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.SuperImageView

class FigureChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SuperImageView(context, attrs), FigureParent {

    override var zIndex: Int = 0

    /**
     * Must be set before render(), or reading it throws.
     */
    lateinit var data: MyClothesResult.TypeData.DetailsData.ChildData

    fun render() {
        if (data.materialData.isNullOrEmpty()) {
            setImageResource(data.resId)
        } else {
            load(data.materialData)
        }
    }
}
