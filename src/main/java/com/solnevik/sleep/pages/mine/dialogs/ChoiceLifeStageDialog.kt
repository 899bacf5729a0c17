/*
 * A bottom dialog where the user picks one of five life stages from a three-column grid, then
 * confirms with the OK button. initView registers the item binder, fills the shared item list and
 * preselects the stage that matches the user's stored lifeStage. Tapping an item moves the single
 * check mark to it. setOnChoiceListener hands the checked item to the caller and then dismisses
 * the dialog.
 */
package com.solnevik.sleep.pages.mine.dialogs

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.beans.item.LifeStageItemBean
import com.solnevik.sleep.databinding.DialogChoiceLifeStageBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.mine.binders.LifeStageItemBinder
import me.simple.ktx.click

/**
 * 选择你自己所处的年龄段
 */
class ChoiceLifeStageDialog(context: Context) :

    ViewBindingBottomDialog<DialogChoiceLifeStageBinding>(context) {

    /**
     * The adapter reads this same list, so any change to it appears on screen once the adapter is
     * notified.
     */
    private val mItems = mutableListOf<LifeStageItemBean>()
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun initViewBinding(): DialogChoiceLifeStageBinding {
        return DialogChoiceLifeStageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Back presses and outside taps cannot close the dialog; the dismiss in
        // setOnChoiceListener is the shown way to close it.
        setCancelable(false)
        val binding = this.binding
        mAdapter.register(LifeStageItemBean::class, LifeStageItemBinder().apply {
            // Clearing every item before checking the tapped one keeps at most one item checked. A
            // full refresh is needed because the previously checked item could be at any position.
            onItemClick = { item, _ ->
                mItems.forEach { it.isChecked = false }
                item.isChecked = true
                mAdapter.notifyDataSetChanged()
            }
        })
        // The second argument is the stage number that is compared with the user's lifeStage
        // below.
        mItems.add(LifeStageItemBean(context.getString(R.string.xiaoxue), 1))
        mItems.add(LifeStageItemBean(context.getString(R.string.chu_zhong), 2))
        mItems.add(LifeStageItemBean(context.getString(R.string.gao_zhong), 3))
        mItems.add(LifeStageItemBean(context.getString(R.string.da_xue), 4))
        mItems.add(LifeStageItemBean(context.getString(R.string.da_gong_ren), 5))
        // For example, if lifeStage is 3, only the third item is checked; a value outside 1 to 5
        // leaves all items unchecked.
        UserHelper.fetchUser {
            mItems.forEach{ item->
                item.isChecked = item.num == it.lifeStage
            }
        }

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@ChoiceLifeStageDialog.context, 3)
            adapter = mAdapter
        }
    }

    fun setOnChoiceListener(block: (LifeStageItemBean) -> Unit) {
        binding.btnOk.click {
            // If no item is checked, the tap does nothing and the dialog stays open.
            val selectedItem = mItems.firstOrNull { it.isChecked } ?: return@click
            block(selectedItem)
            dismiss()
        }
    }
}
