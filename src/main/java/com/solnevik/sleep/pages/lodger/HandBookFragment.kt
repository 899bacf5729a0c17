/*
 * Shows a three-column grid of GuestResult entries fetched for the id passed through newInstance.
 * getData reads that id back from the arguments and calls lodgerApi.getList on the IO dispatcher
 * inside launchWithLoading. On success it replaces the contents of the shared items list and
 * redraws the whole adapter. Tapping a cell logs a tracking event and opens LodgerDetailDialog
 * with that item. If the item is unread, it is marked read locally, reported through postRead, and
 * only that cell is redrawn.
 */
package com.solnevik.sleep.pages.lodger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.FragmentHandBookBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.lodger.binders.HandBookItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图鉴列表页签
 */
class HandBookFragment : ViewBindingFragment<FragmentHandBookBinding>() {
    companion object {
        private const val EXTRA_ID = "extra_id"
        /**
         * The id goes into the arguments Bundle so that getData can read it back later.
         */
        fun newInstance(id: Long): HandBookFragment {
            val args = Bundle()
            args.putLong(EXTRA_ID, id)
            val fragment = HandBookFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter is built on this list, so any change to it needs a notify call before the grid
     * shows it.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHandBookBinding {
        return FragmentHandBookBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {

        val binder = HandBookItemBinder()
        binder.onItemClick = { item, position ->
            onItemClick(item, position)
        }

        adapter.register(GuestResult::class.java, binder)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter


    }

    override fun initData() {
        getData()
    }

    /**
     * 获取数据
     * */
    private fun getData() {
        // A missing Bundle or a missing key both fall back to 0L, so the request still runs, with
        // id 0.
        val id = this.arguments?.getLong(EXTRA_ID, 0L) ?: 0L
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.getList(id)
            }
            // On failure only the message is shown, and the grid keeps whatever it held before.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A null data or detailsData skips the block and leaves the old items in place. An
            // empty list clears the grid.
            result.data?.detailsData?.run {
                items.clear()
                items.addAll(this)
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * item点击
     * */
    private fun onItemClick(item: GuestResult, position: Int) {
        TrackHelper.onEvent("Gallery.detail.C", item.id)
        LodgerDetailDialog(requireActivity()).apply {
            show()
            this.setData(item)
            // Comparing with false means a null isRead sends no report. Only an explicit false
            // does.
            if (item.isRead == false) {
                // The flag changes before the request, and the setRead response is never checked,
                // so the cell shows as read even if reporting fails.
                item.isRead = true
                //上报阅读
                postRead(item.id)
                adapter.notifyItemChanged(position)
            }
        }


    }

    /**
     * 已阅读上报
     * */
    private fun postRead(id: String) {
        val body = IdBody(id)
        launchWithLoading(false) {
            withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.setRead(body)
            }
        }
    }


    override fun initListener() {
    }
}
