/*
 * Shows a two-step, full-screen dialog for choosing between account data and local data. setData
 * builds one horizontal card per non-null side of a User, and each card lists that side's stats in
 * a nested list. Tapping a card records the pick in checkIndex. The first btnSure press hides the
 * other card and moves stepIndex to 1. A second press sends the chosen side's id to onChoice, and
 * btnReChoice rebuilds both cards through setData.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.databinding.DialogDataMigrateBinding
import com.solnevik.sleep.ktx.showTopToast
import me.simple.building.BuildingRecyclerView
import me.simple.building.BuildingViewHolder
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.ui.ImageCheckBox

class DataMigrateDialog(context: Context) : ViewBindingDialog<DialogDataMigrateBinding>(context) {

    /**
     * Gets the id of the chosen Conflict after the second confirm; if it is unset, confirming does
     * nothing.
     */
    var onChoice: ((id: String) -> Unit)? = null

    /**
     * 0 while the user is picking a card, 1 after the first confirm; btnSure reads it to decide
     * what to do.
     */
    private var stepIndex = 0

    private var user: User? = null

    /**
     * -1 means nothing is picked, 0 means the account (oldData) card and 1 the local (newData)
     * card. It names the data side, not the list position, so if oldData is null the only card
     * still sets 1.
     */
    private var checkIndex = -1

    override fun initViewBinding(): DialogDataMigrateBinding {
        return DialogDataMigrateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            btnReChoice.click {
                backStep()
            }
            btnSure.click {
                // On step 0 the press only advances, and nextStep ignores it while no card is
                // picked.
                if (stepIndex == 0) {
                    nextStep()
                } else {
                    postChoice()
                }
            }
        }
    }

    /**
     * Registers cards in a fixed order, account then local, so list positions match checkIndex
     * only when both sides exist. It does not reset checkIndex, so after backStep the earlier pick
     * stays checked.
     */
    fun setData(user: User) {
        this.user = user
        binding.brv.clearItems()
        user.oldData?.also { data ->
            binding.brv.register(R.layout.item_data_migrate)
                .onBind {
                    it.setText(R.id.tvTitle, context.getString(R.string.account_data))
                    buildItems(it, data)
                    it.getView<ImageCheckBox>(R.id.imageCheckBox)
                        ?.setChecked(checkIndex == 0)
                }
                .onItemClick { _ ->
                    checkIndex = 0
                    // A full refresh redraws every card, so the card that was checked before loses
                    // its check mark.
                    binding.brv.notifyDataSetChanged()
                    toggleBtnState()
                }
        }
        user.newData?.also { data ->
            binding.brv.register(R.layout.item_data_migrate)
                .onBind {
                    it.setText(R.id.tvTitle, context.getString(R.string.local_data))
                    buildItems(it, data)
                    it.getView<ImageCheckBox>(R.id.imageCheckBox)
                        ?.setChecked(checkIndex == 1)
                }
                .onItemClick { _ ->
                    checkIndex = 1
                    binding.brv.notifyDataSetChanged()
                    toggleBtnState()
                }
        }
        binding.brv.buildLinear(RecyclerView.HORIZONTAL)
    }

    /**
     * Only item clicks call this, so the button look follows the latest pick.
     */
    private fun toggleBtnState() {
        if (checkIndex == -1) {
            binding.btnSure.setBackgroundResource(R.drawable.ic_dialog_btn_left)
        } else {
            binding.btnSure.setBackgroundResource(R.drawable.ic_data_migrate_btn)
        }
    }

    /**
     * Fills a card's nested list with five rows: level, consecutive sleep days, total sleep days,
     * then two counts marked by icons instead of labels. Each row shows only the label or icon it
     * uses; for level 3 the right text reads "Lv.3".
     */
    private fun buildItems(holder: BuildingViewHolder, data: User.Conflict) {
        holder.getView<BuildingRecyclerView>(R.id.brv)?.also { brv ->
            brv.clearItems()
            brv.register(R.layout.item_data_migrate_item)
                .onBind {

                    it.getView<TextView>(R.id.tvItem)?.apply {
                        visible()
                        setText(this@DataMigrateDialog.context.getString(R.string.hostel_level))
                    }

                    it.setText(R.id.tvRight, "Lv.%s".format(data.level))

                }
            brv.register(R.layout.item_data_migrate_item)
                .onBind {

                    it.getView<TextView>(R.id.tvItem)?.apply {
                        visible()
                        setText(this@DataMigrateDialog.context.getString(R.string.continuous_sleep_day_num))
                    }

                    it.setText(R.id.tvRight, data.sleepDays.toString())

                }
            brv.register(R.layout.item_data_migrate_item)
                .onBind {
                    it.getView<TextView>(R.id.tvItem)?.apply {
                        visible()
                        setText(this@DataMigrateDialog.context.getString(R.string.grand_total_sleep_day_num))
                    }
                    it.setText(R.id.tvRight, data.sleepMaxDays.toString())
                }
            brv.register(R.layout.item_data_migrate_item)
                .onBind {

                    it.getView<ImageView>(R.id.ivItem)?.apply {
                        visible()
                        setImageResource(R.drawable.ic_pay_type_cat)
                    }

                    it.setText(R.id.tvRight, data.goldNum.toString())

                }
            brv.register(R.layout.item_data_migrate_item)
                .onBind {
                    it.getView<ImageView>(R.id.ivItem)?.apply {
                        visible()
                        setImageResource(R.drawable.ic_pay_type_coin)
                    }

                    it.setText(R.id.tvRight, data.tipNum.toString())
                }
            brv.buildLinear()
        }

    }

    private fun nextStep() {
        if (-1 == checkIndex) {
            return
        }
        stepIndex = 1
        binding.btnReChoice.visible()
        binding.tvTips.gone()
        // drop the card that was not chosen
        val rindex = if (checkIndex == 0) {
            1
        } else {
            0
        }
        // With one card there is nothing to drop, and the removal is skipped.
        if (binding.brv.items.size > 1) binding.brv.items.removeAt(rindex)
        binding.brv.notifyDataSetChanged()
        (binding.brv.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Rebuilding through setData brings back the removed card. stepIndex returns to 0, so the next
     * confirm runs nextStep again.
     */
    private fun backStep() {
        stepIndex = 0
        binding.btnReChoice.gone()
        binding.tvTips.visible()
        (binding.brv.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START
        user?.also {
            setData(it)
        }

    }

    private fun postChoice() {
        // item is null when no user is set or the chosen side is absent; the user then sees a
        // toast and onChoice is not called.
        var item = if (checkIndex == 0) {
            user?.oldData
        } else {
            user?.newData
        }
        if (item == null) {
            showTopToast("null")
            return
        }
        onChoice?.invoke(item.id)
    }

    /**
     * Width and height both fill the window, so the dialog covers the whole screen.
     */
    override fun setWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
