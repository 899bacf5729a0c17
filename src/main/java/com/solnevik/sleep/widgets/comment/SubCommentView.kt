/*
 * Shows a post's secondary comments as a vertical list and adds a trailing "more" row.
 * setSubComments rebuilds the list that the MultiTypeAdapter reads, notifies the adapter and shows
 * or hides the view. The binder is chosen by item type: SecondaryComment objects go to
 * SubCommentItemBinder and String items go to SubCommentMoreItemBinder, whose click is passed on
 * to onMoreItemClick.
 */
package com.solnevik.sleep.widgets.comment

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.pages.community.binders.SubCommentItemBinder
import com.solnevik.sleep.pages.community.binders.SubCommentMoreItemBinder
import com.solnevik.sleep.widgets.recyclerview.ClickRecyclerView
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.ui.dp2px

class SubCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ClickRecyclerView(context, attrs) {

    /**
     * The adapter reads this list directly, so rows change by mutating it and then notifying
     * mAdapter.
     */
    private val mItems: MutableList<Any> = mutableListOf()
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter(mItems)

    /**
     * This is read when the click happens, so it can be set at any time after construction.
     */
    var onMoreItemClick: (() -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_sub_comment_view)
        setPadding(0, dp2px(4f).toInt(), 0, dp2px(10f).toInt())

        mAdapter.register(
            PostCommentResult.DetailsData.SecondaryComment::class.java,
            SubCommentItemBinder()
        )

        mAdapter.register(String::class.java, SubCommentMoreItemBinder().apply {
            onItemClick = { _, _ ->
                onMoreItemClick?.invoke()
            }
        })
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
    }

    /**
     * 设置回复数据更新Adapter
     */
    fun setSubComments(comments: List<PostCommentResult.DetailsData.SecondaryComment>) {
        mItems.clear()
        mItems.addAll(comments)
        // The size is checked after the comments are added, so the extra String row appears only
        // for two or more comments: 3 comments give 4 rows, and 1 comment gives 1 row.
        if (mItems.size >= 2) {
            mItems.add("更多回复")
        }
        mAdapter.notifyDataSetChanged()
        // An empty input list leaves no rows and hides the view.
        if (mItems.isEmpty()) {
            gone()
        } else {
            visible()
        }
    }
}
