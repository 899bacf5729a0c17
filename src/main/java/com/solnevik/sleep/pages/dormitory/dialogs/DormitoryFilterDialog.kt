/*
 * Filter dialog with two single-choice lists, sleep time and user status, each holding
 * DormitoryFilterItem rows shown through its own MultiTypeAdapter. Tapping a row clears every
 * checked flag in that list and then checks the tapped item, so each list keeps exactly one
 * checked item, starting with index 0. The confirm button reads the index of the checked item in
 * each list, passes both to onSureClick, then dismisses; the close and cancel buttons only
 * dismiss.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.item.DormitoryFilterItem
import com.solnevik.sleep.databinding.DialogDormitoryFilterBinding
import com.solnevik.sleep.pages.dormitory.binders.DormitoryFilterItemBinder
import me.simple.ktx.click

class DormitoryFilterDialog(context: Context) :
    ViewBindingDialog<DialogDormitoryFilterBinding>(context) {

    /**
     * Receives the index fields of the checked items; for example, picking the fourth sleep row
     * and leaving status alone gives (3, 0).
     */
    var onSureClick: ((sleepTime: Int, userStatus: Int) -> Unit)? = null

    private val sleepTimeItems = mutableListOf<DormitoryFilterItem>()
    /**
     * The adapter is built on this list, so edits to the list show up once notifyDataSetChanged
     * runs.
     */
    private val sleepAdapter = MultiTypeAdapter(sleepTimeItems)
    private val userStatusItems = mutableListOf<DormitoryFilterItem>()
    private val userStatusAdapter = MultiTypeAdapter(userStatusItems)

    override fun initViewBinding(): DialogDormitoryFilterBinding {
        return DialogDormitoryFilterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivClose.click { dismiss() }
        binding.btnLeft.click { dismiss() }
        binding.btnRight.click {
            // first throws if no item is checked; the one-checked rule that the row click handlers
            // keep prevents that.
            val sleepTime = sleepTimeItems.first { it.isChecked }.index
            val userStatus = userStatusItems.first { it.isChecked }.index
            onSureClick?.invoke(sleepTime, userStatus)
            dismiss()
        }

        //睡眠时间
        sleepTimeItems.clear()
        // The list is cleared just before this, so a repeated initView does not double the rows,
        // and only the first item starts checked.
        sleepTimeItems.add(DormitoryFilterItem(0, "所有", true))
        sleepTimeItems.add(DormitoryFilterItem(1, "21:00前", false))
        sleepTimeItems.add(DormitoryFilterItem(2, "21:00-21:59", false))
        sleepTimeItems.add(DormitoryFilterItem(3, "22:00-22:59", false))
        sleepTimeItems.add(DormitoryFilterItem(4, "23:00-23:59", false))
        sleepTimeItems.add(DormitoryFilterItem(5, "00:00-05:59", false))
        sleepAdapter.register(DormitoryFilterItem::class, DormitoryFilterItemBinder()
            .apply {
                onItemClick = { item, _ ->
                    sleepTimeItems.map { it.isChecked = false }
                    item.isChecked = true
                    sleepAdapter.notifyDataSetChanged()
                }
            }
        )
        binding.rvSleepTime.adapter = sleepAdapter

        //守护情况
        userStatusItems.clear()
        userStatusItems.add(DormitoryFilterItem(0, "所有", true))
        userStatusItems.add(DormitoryFilterItem(1, "有空位", false))
        userStatusAdapter.register(DormitoryFilterItem::class, DormitoryFilterItemBinder()
            .apply {
                onItemClick = { item, _ ->
                    userStatusItems.map { it.isChecked = false }
                    item.isChecked = true
                    userStatusAdapter.notifyDataSetChanged()
                }
            }
        )
        binding.rvUserStatus.adapter = userStatusAdapter
    }

}
