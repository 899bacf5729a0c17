/*
 * Shows store items of one kind (furniture or props) in a three-column grid that loads more pages
 * on demand, and lets the user buy them. The lazy arguments pick the endpoint and ids. getData
 * fetches page pageNum off the main thread and passes successful results to bindViews. That method
 * either replaces or appends rows and moves pageNum forward only after a full page. Tapping an
 * item opens a buy dialog, and its success callback updates the row, posts an update event and,
 * for furniture, may show a success dialog.
 */
package com.solnevik.sleep.pages.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.databinding.RefreshRecyclerViewBinding
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.store.dialogs.BuyMaterialsNewDialog
import com.solnevik.sleep.pages.store.dialogs.BuySuccessDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.postEvent

/**
 * 商城物品列表（家具/道具），支持分页加载
 */
class MaterialsFragment : ViewBindingFragment<RefreshRecyclerViewBinding>() {

    companion object{

        const val TYPE_FURNITURE = 1 //家具
        const val TYPE_PROP = 2 //道具

        private const val EXTRA_MAIN_ID = "extra_main_id"
        private const val EXTRA_DETAIL_ID = "extra_detail_id"
        private const val EXTRA_TYPE = "extra_type"

        /**
         * The ids and type go into the arguments bundle rather than fields, so the lazy properties
         * below can still read them if the fragment is recreated.
         */
        fun newInstance(mainId :Int,detailId :Int,type :Int) : MaterialsFragment {
            val arg = Bundle()
            arg.putInt(EXTRA_MAIN_ID,mainId)
            arg.putInt(EXTRA_DETAIL_ID,detailId)
            arg.putInt(EXTRA_TYPE,type)
            val instance = MaterialsFragment()
            instance.arguments = arg
            return instance
        }
    }

    private val items = mutableListOf<Any>()
    val adapter = MultiTypeAdapter(items)
    private var data : MallDetailResult? = null

    /**
     * The -1 fallback applies only when arguments is null; if the bundle lacks the key,
     * Bundle.getInt returns 0.
     */
    private val mainId by lazy { arguments?.getInt(EXTRA_MAIN_ID)?:-1 }
    private val detailId by  lazy { arguments?.getInt(EXTRA_DETAIL_ID)?:-1 }
    /**
     * getData treats every value other than TYPE_FURNITURE as props.
     */
    private val type by lazy { arguments?.getInt(EXTRA_TYPE)?:TYPE_FURNITURE }

    var pageNum = 1
    var pageSize = 15
    private var isLoadMore = false

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshRecyclerViewBinding {
        return RefreshRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.apply {
            // Pull-to-refresh is off, so pageNum is never reset back to 1.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener { loadMore() }
            adapter.register(MaterialsItemBinder().apply {
                onItemClick = { detailsData, i ->
                    buyMaterials(detailsData,i)
                    SoundPoolHelper.playButton()
                }
                // The tag shows the discount from the most recently fetched page; before any page
                // arrives, data is null and %s formats it as the text null.
                onTagBind = {
                    it.tvTag.text = String.format("VIP%s折",data?.vipDiscount)
                }
            })
            recyclerView.clipChildren = false
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = adapter
        }
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    private fun getData(){
        launchOnCreate(CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }) {
            val result = withContext(Dispatchers.IO){
                if (type == TYPE_FURNITURE) {
                    ApiHelper.hostelApi.getMallDetail(mainId,detailId,pageNum,pageSize)
                } else {
                    ApiHelper.hostelApi.getPropData(mainId,detailId,pageNum,pageSize)
                }
            }
            if (result.isFailure()) {
                // pageNum is not advanced on failure, so the next load-more asks for the same page
                // again.
                if (isLoadMore) binding.refreshLayout.finishLoadMore(false)
                showTopToast(result.msg)
                return@launchOnCreate
            }
            bindViews(result.data!!)
        }
    }

    private fun loadMore() {
        // The flag is never cleared, so after the first load-more every later fetch appends rather
        // than replaces.
        isLoadMore = true
        getData()
    }

    private fun bindViews(data : MallDetailResult) {
        this.data = data
        val items = data.detailsData
        // An empty page stops further paging, but data (and its discount) is still replaced above.
        if (items.isEmpty()) {
            if (isLoadMore) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
            return
        }
        if (isLoadMore) {
            this.items.addAll(items)
            // The insert starts where the old list ended; for example, 15 existing rows plus 15
            // new ones gives size 30, so the range starts at 15 with a count of 15.
            adapter.notifyItemRangeInserted(this.items.size - items.size,items.size)
            binding.refreshLayout.finishLoadMore()
        } else {
            this.items.clear()
            this.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
        // With pageSize 15, a page of 15 moves pageNum to 2, while a page of 9 marks the end and
        // leaves pageNum unchanged.
        if (items.size < pageSize) {
            binding.refreshLayout.setNoMoreData(true)
        } else {
            pageNum ++
        }
    }

    /**
     * 购买家具和道具
     */
    private fun buyMaterials(detailsData: MallDetailResult.DetailsData,position:Int) {
        // An item whose pay count has reached its maximum cannot be bought again.
        if (detailsData.maxNum == detailsData.payNum) {
            showTopToast("您已拥有该物品，无法再次购买~ ")
            return
        }
        showBuyDialog(detailsData,position)
        //物品点击事件
        TrackHelper.onEvent("G.ShopItem.Click",detailsData.name)
    }

    private fun showBuyDialog(detailsData: MallDetailResult.DetailsData,position: Int){
        // The item carries the page's VIP discount into the dialog, with 10 as the fallback when
        // no page has loaded.
        detailsData.vipDiscount = this.data?.vipDiscount ?: 10
        val dialog = BuyMaterialsNewDialog.newInstance(detailsData)
        dialog.showNowAllowingStateLoss(parentFragmentManager)
        //收银台显示事件
        TrackHelper.onEvent("G.Cashier.Show")
        // The callback captures the position from the time of the click and refreshes only that
        // cell after addPayNum.
        dialog.onBuySuccess = {
            detailsData.addPayNum()
            adapter.notifyItemChanged(position)
            postEvent(
                UpdateHostelEvent()
            )
            if (type == TYPE_FURNITURE) showBuySuccessDialog()
        }
    }

    fun showBuySuccessDialog() {
        // A flag in StoreActivity can suppress this dialog entirely.
        if (StoreActivity.NOT_SHOW_BUY_SUCCESS) return
        val dialog = BuySuccessDialog()
        dialog.show(requireActivity().supportFragmentManager)
    }
}
