/*
 * Supplies the add cell for an AddImageView: it inflates one fixed layout into a plain holder and
 * binds no data to it.
 */
package com.solnevik.sleep.pages.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import me.simple.view.AddImageView

class AddViewDelegate: AddImageView.AddViewDelegate<AddViewDelegate.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup): VH {
        // Passing false leaves attaching the view to the caller; the parent only supplies layout
        // params.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_view_delegate, parent, false)
        return VH(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int, addImageView: AddImageView) {
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

}
