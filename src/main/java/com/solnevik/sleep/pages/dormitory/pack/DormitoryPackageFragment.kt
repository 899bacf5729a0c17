/*
 * Shows the items owned in one category, loaded from the dormitory API, and lets the user equip or
 * remove avatar borders and chat bubbles or use other items. getData fetches the list on the IO
 * dispatcher and switches the state view between loading, empty and content. On success, bindViews
 * copies the list into the shared items list that the adapter draws and records which item is in
 * use. A tap is routed by item.type: borders and bubbles call a use or take-down endpoint and then
 * update the isUse flags locally, while any other type opens a dialog whose use button either
 * opens the item's url or posts a use request. The list also reloads when UpdateTargetEvent or
 * UpdateReplenishSignCardEvent arrives on the EventBus.
 */
package com.solnevik.sleep.pages.dormitory.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.UpdateReplenishSignCardEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.req.UsePackageBody
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.databinding.FragmentDormitoryPackageBinding
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.dormitory.binders.DormitoryPackageItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.PackageUseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DormitoryPackageFragment : ViewBindingFragment<FragmentDormitoryPackageBinding>() {

    companion object{

        /**
         * Category ids, compared against both the typeId argument and each item's type.
         */
        const val TYPE_PROP = 401L
        const val TYPE_AVATAR_BORDER = 501L
        const val TYPE_CHAT_BUBBLE = 601L

        /**
         * When typeId is null, no arguments bundle is set, so the typeId property reads null and
         * getData returns without loading.
         */
        fun newInstance(typeId: Long?): DormitoryPackageFragment {
            return DormitoryPackageFragment().apply {
                if (typeId != null){
                    arguments = Bundle().apply {
                        putLong("extra_type_id",typeId)
                    }
                }
            }
        }
    }

    /**
     * Null only when no arguments bundle exists.
     */
    private val typeId by lazy { arguments?.getLong("extra_type_id") }
    /**
     * Lazy, so the binding already exists on first use; the state view wraps recyclerView and
     * swaps it for the loading or empty layouts.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .registerEmpty(R.layout.layout_empty_cat_center)
            .wrapContent(binding.recyclerView)
    }
    /**
     * itemsId of the equipped item, or null when none is equipped. bindViews sets it from server
     * data and refreshUseItem toggles it.
     */
    private var currentUseItemId:String? = null

    /**
     * The adapter holds this same list instance, so clearing or filling it and then notifying the
     * adapter is what updates the screen.
     */
    private val items = mutableListOf<PackageDataResult.DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDormitoryPackageBinding {
        return FragmentDormitoryPackageBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registration is required for the @Subscribe handlers at the bottom to receive events.
        EventBus.getDefault().registerOnCreate(this)
        adapter.register(PackageDataResult.DetailsData::class.java, DormitoryPackageItemBinder().apply {
            onItemClick = { item, _ ->
                onItemClick(item)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    private fun getData(){
        if (typeId == null){
            return
        }
        launchWithLoading(false) {
            stateView.showLoading()
            val result = withContext(Dispatchers.IO){
                ApiHelper.dormitoryApi.getPackageData(typeId!!)
            }
            // On failure the content view is shown again, so any previously bound list stays
            // visible next to the toast.
            if (result.isFailure()){
                stateView.showContent()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            val list = data.detailsData.orEmpty()
            if (list.isEmpty()){
                // Picks the category word for the empty message. For example, typeId 601 selects
                // R.string.liao_tian_kuang, and an unknown id falls through to R.string.dao_ju.
                val text = when(typeId.orDefault(TYPE_PROP)){
                    TYPE_AVATAR_BORDER->{
                        getString(R.string.tou_xiang_kuang)
                    }
                    TYPE_CHAT_BUBBLE->{
                        getString(R.string.liao_tian_kuang)
                    }
                    else->{
                        getString(R.string.dao_ju)
                    }
                }
                val emptyText = getString(R.string.package_empty_text).format(text)
                stateView.showEmpty().setText(R.id.tvEmpty,emptyText)
                return@launchWithLoading
            }
            stateView.showContent()
            bindViews(list)
        }
    }

    /**
     * The parameter shadows the field, so this.items is needed to reach the adapter's list.
     */
    private fun bindViews(items: List<PackageDataResult.DetailsData>){
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
        // Only the first item flagged isUse counts as equipped. If no item is flagged, the value
        // becomes null.
        currentUseItemId = items.firstOrNull {
            it.isUse == true
        }?.itemsId
    }

    private fun onItemClick(item: PackageDataResult.DetailsData){
        // Any type other than the two ornament ids, including TYPE_PROP or null, goes to the use
        // dialog.
        when(item.type){
            TYPE_AVATAR_BORDER ->{
                avatarBorderItemClick(item)
            }
            TYPE_CHAT_BUBBLE ->{
                bubbleItemClick(item)
            }
            else ->{
                showUseDialog(item)
            }
        }
    }

    private fun avatarBorderItemClick(item: PackageDataResult.DetailsData){
        val itemsId = item.itemsId
        if (itemsId.isNullOrEmpty()){
            return
        }
        // isUse is read before launching, so the request matches the item's state at tap time: not
        // in use leads to a use call, in use leads to a take-down call.
        val requestBody = ItemsIdBody(item.itemsId)
        val isUse = item.isUse.orDefault(false)
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO){
                if (!isUse){
                    ApiHelper.dormitoryApi.useAvatarBorder(requestBody)
                }else{
                    ApiHelper.dormitoryApi.takeDownAvatarBorder(requestBody)
                }
            }
            if (result.respIsFail()){
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // After success only the local flags change; the list is not refetched.
            refreshUseItem(item)
            //刷新用户数据
            Repo.refreshUser()
            TrackHelper.onEvent("P.useOrnament","使用头像")
        }
    }

    private fun bubbleItemClick(item: PackageDataResult.DetailsData){
        val itemsId = item.itemsId
        if (itemsId.isNullOrEmpty()){
            return
        }
        val requestBody = ItemsIdBody(item.itemsId)
        val isUse = item.isUse.orDefault(false)
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO){
                if (!isUse){
                    ApiHelper.dormitoryApi.useBubble(requestBody)
                }else{
                    ApiHelper.dormitoryApi.takeDownBubble(requestBody)
                }
            }
            if (result.respIsFail()){
                showTopToast(result.msg)
                return@launchWithLoading
            }
            refreshUseItem(item)
            TrackHelper.onEvent("P.useOrnament","使用聊天框")
        }
    }

    private fun propItemClick(item: PackageDataResult.DetailsData){
        // An empty url means the item is used through the API; otherwise the url is handed to the
        // router.
        if (item.url.isEmpty()){
            postUse(item.itemsId)
        }else{
            RouterHelper.parse(requireActivity(),item.url)
        }
    }

    private fun refreshUseItem(item: PackageDataResult.DetailsData){
        // Example: with "a" equipped, tapping "a" clears currentUseItemId and unflags "a". Tapping
        // "b" sets isUse true only on "b" in the loop and makes "b" current.
        if (currentUseItemId == item.itemsId){
            //当前已使用，则卸下
            currentUseItemId = null
            item.isUse = false
        }else{
            //当前没有使用，则使用
            for (data in items){
                data.isUse = data.itemsId == item.itemsId
            }
            currentUseItemId = item.itemsId
        }
        adapter.notifyDataSetChanged()
    }

    private fun showUseDialog(item: PackageDataResult.DetailsData){
        PackageUseDialog(requireActivity()).apply {
            // The dialog is shown before setData, and its use button calls propItemClick for this
            // item.
            show()
            setData(item)
            onUseClick = {
                propItemClick(item)
            }
        }
    }

    private fun postUse(itemsId:String?){
        if (itemsId.isNullOrEmpty()){
            return
        }
        // Empty or null ids return early, before any request is built.
        val requestBody = UsePackageBody(itemsId)
        launchWithLoading {
            val result = withContext(Dispatchers.IO){
                ApiHelper.dormitoryApi.usePackage(requestBody)
            }
            if (result.respIsFail()){
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("使用成功")
            // After a successful use the list is fetched again from the server instead of being
            // patched locally, and UpdateTargetEvent is posted for other listeners.
            getData()
            postEvent(UpdateTargetEvent())
            TrackHelper.onEvent("P.useitem")
        }
    }

    /**
     * Delivered on the main thread, so getData and the state view are updated from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTargetEvent(event: UpdateTargetEvent){
        getData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateReplenishSignCardEvent(event: UpdateReplenishSignCardEvent){
        getData()
    }
}
