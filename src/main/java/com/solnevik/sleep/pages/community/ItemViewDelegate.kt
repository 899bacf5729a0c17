/*
 * Supplies item views for an AddImageView image grid. Each item shows the image at its path and
 * has a delete button. Pressing delete reports the path through onDel and then removes that path
 * from the AddImageView that bound it.
 */
package com.solnevik.sleep.pages.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solnevik.sleep.R
import com.solnevik.sleep.ktx.glideLoad

import me.simple.ktx.click
import me.simple.view.AddImageView

class ItemViewDelegate :
    AddImageView.ItemViewDelegate<ItemViewDelegate.VH>() {

    var onDel: ((path: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_post_view_delegate, parent, false)
        return VH(inflate)
    }

    override fun onBindViewHolder(holder: VH, path: String, addImageView: AddImageView) {
        // A path ending in "notfound" shows a fixed warning drawable and is not loaded with
        // glideLoad.
        if (path.endsWith("notfound")) {
            holder.ivItem.setImageResource(com.solnevik.sleep.R.drawable.ic_post_warn_img)
        } else {
            holder.ivItem.glideLoad(path)
        }
        holder.ivDel.click {
            // onDel runs before removeItem, so the callback gets the path while it is still an
            // item of the view.
            onDel?.invoke(path)
            addImageView.removeItem(path)
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivItem: ImageView = itemView.findViewById(R.id.ivItem)
        val ivDel: ImageView = itemView.findViewById(R.id.ivDel)
    }
}
