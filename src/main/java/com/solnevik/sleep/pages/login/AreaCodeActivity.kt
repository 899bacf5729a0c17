/*
 * Shows a selectable list of dialing codes grouped under letter indexes, with sticky section
 * headers and a side letter bar that follows the scroll position. initView registers the row
 * binders and wires the list, the header decoration and the letter bar. initData then fetches the
 * groups off the main thread, flattens them into mItems with each entry tagged by its group index,
 * and refreshes the adapter and the bar. Tapping an entry returns its code under "areaCode" and
 * closes the screen, and startForResult hands that string to a callback.
 */
package com.solnevik.sleep.pages.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simple.proxy.ARProxy
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.AreaCodeHeader
import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.databinding.ActivityAreaCodeBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click

/**
 * 区号列表
 */
class AreaCodeActivity : ViewBindingActivity<ActivityAreaCodeBinding>() {

    /**
     * The adapter holds this same list, so it is filled in place and then notified. The letter-bar
     * lookup and the header ids both depend on each entry's index.
     */
    private val mItems: MutableList<AreaCodeResult.Detail> = mutableListOf()
    private val mAdapter = AreaCodeAdapter(mItems)

    override fun initViewBinding(): ActivityAreaCodeBinding {
        return ActivityAreaCodeBinding.inflate(layoutInflater)
    }

    override fun initView() = binding.run {
        adaptBar()

        TrackHelper.onEvent("U.UserArea")

        // Both item types are registered, though getData only puts Detail entries into mItems.
        mAdapter.register(AreaCodeHeader::class.java, AreaCodeHeaderItemBinder())
        mAdapter.register(AreaCodeResult.Detail::class.java, AreaCodeItemBinder().apply {
            // The key "areaCode" must match the one startForResult reads back.
            onItemClick = { res, position ->
                val data = Intent()
                data.putExtra("areaCode", res.code)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = mAdapter
        // For each position the decoration asks the adapter for getHeaderId, and consecutive
        // positions with the same id share one sticky header.
        recyclerView.addItemDecoration(StickyRecyclerHeadersDecoration(mAdapter))

        sideBarView.setOnLetterChangeListener {
            // This finds the first entry whose index equals the touched letter. With items [A1,
            // A2, B1], touching "B" gives 2, which is scrolled to the top with no offset. A letter
            // with no entries gives -1 and nothing happens.
            val index = mItems.map { it.index }.indexOf(it)
            if (index != -1) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(index, 0)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only when scrolling stops does the bar highlight the letter of the topmost
                // visible entry. Adapter positions index mItems directly.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    // The result is -1 when nothing is visible, for example when the list is
                    // empty.
                    if (firstCompletelyVisibleItemPosition == -1) return
                    val detail = mItems[firstCompletelyVisibleItemPosition]
                    sideBarView.updateSelect(detail.index)
                }
            }
        })
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        launchWithLoading {
            // 获取区号
            val areaCodeResult = withContext(Dispatchers.IO) { ApiHelper.systemApi.getAreaCode() }
            // On failure the message is shown and the current list is left as it is.
            if (areaCodeResult.isFailure()) {
                showTopToast(areaCodeResult.msg)
            } else {
                val detailData = areaCodeResult.data?.detailData!!
                // The list is cleared before refilling so that a reload does not duplicate
                // entries.
                mItems.clear()
                detailData.forEach { item ->
                    // 设置所属分组索引
                    item.details.forEach {
                        // Each entry is stamped with its group's index so it can be found by
                        // letter.
                        it.index = item.index
                    }
                    mItems.addAll(item.details)
                }
                mAdapter.notifyDataSetChanged()
                // The bar gets one letter per group, in the order the server sends them.
                val list = detailData.map { it.index }
                // post runs the refresh on a later main-thread pass instead of inline.
                binding.sideBarView.post {
                    binding.sideBarView.refresh(list)
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AreaCodeActivity::class.java))
        }

        /**
         * The callback runs only when the result carries an "areaCode" string. Leaving by back
         * sets no data, so the callback is not called.
         */
        fun startForResult(context: Context, onAreaCodeSelected: (String) -> Unit) {
            ARProxy.navTo(context, AreaCodeActivity::class.java)
                .startActivityForResult(111) { id, ret, data ->
                    data?.getStringExtra("areaCode")?.let {
                        onAreaCodeSelected(it)
                    }
                }
        }
    }

}
