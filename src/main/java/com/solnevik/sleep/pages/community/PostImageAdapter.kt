/*
 * Image adapter for post pictures that hands each item's binding to the caller's callback and adds
 * its own background to extra views.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import android.widget.ImageView
import com.solnevik.sleep.R
import me.simple.view.ImageAdapter

class PostImageAdapter(items: List<String>, onBindView: (ImageView, String, Int) -> Unit) :
    ImageAdapter<String>(items, onBindView) {

    override fun onBindExtraView(extraView: View, viewType: Int, position: Int) {
        super.onBindExtraView(extraView, viewType, position)
        // Set after the base binding has run.
        extraView.setBackgroundResource(R.drawable.bg_image_adapter_extra)
    }

}
