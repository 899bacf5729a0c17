// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer): shows the images full screen
// in a dialog, one page each, swiping between them from the start position; the loader fills each page's ImageView.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
        setContentView(ViewPager2(context).apply {
            setBackgroundColor(Color.BLACK)
            adapter = PageAdapter()
            setCurrentItem(builder.startPosition, false)
        })
    }

    fun show() = dialog.show()

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Pages are plain ImageViews, so this stub has no pinch zoom or swipe to dismiss,
            // unlike StfalconImageViewer, whose pages zoom and whose viewer closes on a vertical
            // swipe.
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            builder.imageLoader(holder.itemView as ImageView, builder.images[position])
        }

        override fun getItemCount() = builder.images.size
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: (ImageView, T) -> Unit
    ) {
        internal var startPosition = 0

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }
}
