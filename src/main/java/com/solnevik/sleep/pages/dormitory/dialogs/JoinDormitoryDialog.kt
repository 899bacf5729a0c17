/*
 * Dialog that previews a dormitory before joining: setData copies a DetailsData into the header
 * views and refills a chip list of labels. Report only fires onReportClick and keeps the dialog
 * open, cancel just dismisses, and join fires onJoinClick before dismissing.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.databinding.DialogJoinDormitoryBinding
import com.solnevik.sleep.pages.dormitory.binders.JoinDialogLabelItemBinder
import com.solnevik.sleep.widgets.SVGAvatarView
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.click
import me.simple.ktx.dp2px

//加入宿舍弹窗
class JoinDormitoryDialog(context: Context) :
    ViewBindingDialog<DialogJoinDormitoryBinding>(context) {

    var onReportClick: (() -> Unit)? = null
    var onJoinClick: (() -> Unit)? = null

    private val tagItems = mutableListOf<Any>()
    private val tagAdapter = MultiTypeAdapter(tagItems)

    override fun initViewBinding(): DialogJoinDormitoryBinding {
        return DialogJoinDormitoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivReport.click { onReportClick?.invoke() }
        binding.btnLeft.click { dismiss() }
        binding.btnRight.click {
            onJoinClick?.invoke()
            dismiss()
        }

        //标签列表
        tagAdapter.register(String::class, JoinDialogLabelItemBinder())
        binding.tvTag.apply {
            // Chips wrap onto new lines horizontally, and scrolling is off, so the label list does
            // not scroll on its own.
            layoutManager = ChipsLayoutManager.newBuilder(context)
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()
            adapter = tagAdapter
            // Adds a 12dp margin after each chip and an 8dp margin above it.
            addItemDecoration(GridItemDecor().apply {
                marginEnd = dp2px(12f).toInt()
                marginTop = dp2px(8f).toInt()
            })
        }
    }

    fun setData(item: DormitoryListResult.DetailsData) {
        with(binding) {
            tvId.text = "ID:${item.id}"
            tvDormitoryName.text = item.name
            tvSleepCount.text = item.weekSuccSleep.toString()
            tvLevel.text = "Lv.${item.level}"
            ivCover.loadAvatar(item.headimgurl)
            tvSleepTime.text = item.sleepTime
            tvNotice.text = item.announcement
            // A missing activity value is shown as 0.
            activeView.setActive(item.active ?: 0)
        }
        tagItems.clear()
        // A null labelStr leaves the list empty, so tags from an earlier call never linger.
        item.labelStr?.let { tagItems.addAll(it) }
        tagAdapter.notifyDataSetChanged()
    }

}
