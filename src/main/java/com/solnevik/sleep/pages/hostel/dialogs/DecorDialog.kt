/*
 * Shows an undimmed bottom panel for placing decor. It fetches the unlocked decor categories on an
 * IO coroutine, then lists their titles in the indicator and the selected category's materials in
 * a horizontal list. decorItems holds each category with its full material list. materialItems is
 * the filtered copy the adapter shows, and it is rebuilt on every tab switch, click and sticker
 * deletion. A material click raises its useNum, and a sticker deletion event lowers it again.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.databinding.DialogDecorBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.binders.DecorItemBinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.singleClick
import me.simple.nicedialog.NiceBottomDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DecorDialog : NiceBottomDialogFragment() {

    private lateinit var binding: DialogDecorBinding

    /**
     * 当前选中的item
     */
    private var currentIndex = 0

    /**
     * 需要展示的装饰栏目
     */
    private val decorItems = mutableListOf<DecorResult>()

    /**
     * 缓存素材
     */
    private val materialItems = mutableListOf<DecorResult.DetailsData>()

    /**
     * 适配器
     */
    private val adapter = MultiTypeAdapter(materialItems)

    /**
     * 物品点击回调
     */
    var onItemClick: ((typeId: Int, data: DecorResult.DetailsData) -> Unit)? = null

    /**
     * 保存点击
     */
    var onSave: (() -> Unit)? = null

    /**
     * 返回按钮点击
     */
    var onBack: (() -> Unit)? = null

    /**
     * 面板展示完毕，回调控件高度
     */
    var onShow: ((height: Int) -> Unit)? = null

    /**
     * 面板消失
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogDecorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returning 0 leaves whatever lies behind the panel at full brightness.
     */
    override fun setDimAmount(): Float {
        //背景不变暗
        return 0f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not dismiss the panel.
        setCancelable(false)

        // Posting waits until after layout, so view.height is the measured panel height rather
        // than 0.
        view.post {
            //在解析完成后回调高度
            onShow?.invoke(view.height)
        }

        //注册EventBus
        EventBus.getDefault().registerOnCreate(this)

        initView()

        getData()
    }

    private fun initView() {
        binding.apply {
            adapter.register(
                DecorResult.DetailsData::class.java,
                DecorItemBinder().apply {
                    // Materials whose canClick() is false are ignored. Otherwise useNum is raised
                    // and the list refiltered before the host is told, so a material that stops
                    // passing canClick() disappears at once.
                    onItemClick = onItemClick@{ data, _ ->
                        if (!data.canClick()) return@onItemClick
                        //用量+1
                        data.useNum += 1
                        //刷新数据
                        refreshCurrentItems()
                        // typeId comes from the category selected at click time, not from the
                        // material.
                        this@DecorDialog.onItemClick?.invoke(decorItems[currentIndex].typeId, data)
                        //事件埋点
                        TrackHelper.onEvent("G.DressFurniture.Click", data.name ?: "")
                    }
                }
            )
            rvDecor.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            rvDecor.adapter = adapter
            btnBack.singleClick { onBack?.invoke() }
            btnSave.singleClick { save() }
        }

        //弹窗外区域的触摸事件传递给下层窗口
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    private fun getData() {
        // Any exception thrown in the coroutine, including errors from the API call, goes to
        // NetHelper.showError.
        launchOnCreate(CoroutineExceptionHandler { coroutineContext, throwable ->
            NetHelper.showError(throwable)
        }) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getUnlockedDecor()
            }
            // A failed response only shows its message, and the panel stays empty.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchOnCreate
            }
            bindViews(result.data!!)
        }
    }

    private fun bindViews(data: List<DecorResult>) {
        // An empty result leaves the current state unchanged, so setCurrentItem(0) never indexes
        // an empty list.
        if (data.isEmpty()) return
        decorItems.clear()
        decorItems.addAll(data)

        //将第一个栏目的素材加入缓存
        setCurrentItem(0)

        // Indicator positions match decorItems indices because the titles are mapped from the same
        // list in the same order.
        binding.apply {
            //绑定标题
            rvIndicator.setTitles(data.map { it.name })

            //绑定点击
            rvIndicator.onItemClick = {
                //刷新数据
                setCurrentItem(it)
            }
        }
    }

    /**
     * Stores the index that later clicks and deletions read. It then shows only the clickable
     * materials of that category, leaving the full list in decorItems untouched.
     */
    private fun setCurrentItem(position: Int) {
        currentIndex = position
        //当前栏目
        val currentItem = decorItems[position]
        //当前素材
        val current = currentItem.detailsData
        //事件埋点
        TrackHelper.onEvent("G.DressTip.Click", currentItem.name)

        //拷贝素材缓存
        materialItems.clear()
        materialItems.addAll(current.filter { it.canClick() })
        // The adapter wraps materialItems itself, so in-place changes need this notification.
        adapter.notifyDataSetChanged()
    }

    /**
     * 刷新当前数据
     */
    private fun refreshCurrentItems() {
        //刷新素材
        val list = materialItems.filter { it.canClick() }
        // filter builds a new list first, so clearing afterwards loses nothing.
        materialItems.clear()
        materialItems.addAll(list)
        //通知数据更新
        adapter.notifyDataSetChanged()
    }

    /**
     * 删除贴纸后
     */
    fun refreshItemsByCode(code: String) {
        //先找到相应code的实体
        decorItems.forEachIndexed { i, item ->
            item.detailsData.let { details ->
                details.forEach {
                    // Every category is scanned, but within a category only the first material
                    // whose id equals code is decremented, because return@let leaves just that
                    // category's block.
                    if (it.id == code) {
                        //用量-1
                        it.useNum -= 1
                        if (i == currentIndex) {
                            // The open category is reloaded from its full detailsData, so a
                            // material hidden by canClick() can return once its useNum drops. For
                            // example, if code matches in category 1 while currentIndex is 1, all
                            // of category 1's materials are loaded and then refiltered below.
                            materialItems.clear()
                            materialItems.addAll(item.detailsData)
                        }
                        return@let
                    }
                }
            }
        }

        //刷新
        refreshCurrentItems()
    }

    /**
     * 保存
     */
    private fun save() {
        onSave?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelStickerEvent(event: DelStickerEvent) {
        // Handled on the main thread, the same thread that handles clicks on these lists.
        refreshItemsByCode(event.entity.code)
    }
    //endregion
}
