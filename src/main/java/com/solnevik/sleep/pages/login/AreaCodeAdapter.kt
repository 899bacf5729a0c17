/*
 * A MultiTypeAdapter that also supplies sticky section headers. Each position's header id comes
 * from the first character of that entry's index, so entries sharing that character fall under one
 * header. The header is inflated from item_area_code_header and shows the index.
 */
package com.solnevik.sleep.pages.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.AreaCodeResult

/**
 * 列表SectionHeader
 */
class AreaCodeAdapter(items: List<Any>) : MultiTypeAdapter(items),
    StickyRecyclerHeadersAdapter<AreaCodeAdapter.HeaderViewHolder> {

    override fun getHeaderId(position: Int): Long {
        // Every item is cast to Detail, as the activity supplies. For example, index "A" gives 65
        // and "B" gives 66. The whole list is mapped on every call.
        return items.map { it as AreaCodeResult.Detail }[position].index.toCharArray()[0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_area_code_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(
        viewHolder: HeaderViewHolder,
        position: Int
    ) {
        // The header text is the full index string, while the id uses only its first character.
        viewHolder.tvItem.text = (items[position] as AreaCodeResult.Detail).index
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvItem: TextView = itemView.findViewById(R.id.tvItem)
    }
}
