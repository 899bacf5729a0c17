/*
 * Shows a bottom-sheet dialog with a greeting and a horizontal row of reward entries. onCreate
 * sets the inflated layout as content and runs initView, which sets up the texts, close button and
 * background, and wires the shared items list to the RecyclerView through a MultiTypeAdapter.
 * setData refills that same list in place, with guest entries placed ahead of rewards, and then
 * tells the adapter to redraw.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.binders.LodgerRewardItemBinder
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.DialogTargetEndBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.widgets.FixLayerDrawable
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nicedialog.NiceBottomDialog

class GuideTargetEndDialog(context: Context) : NiceBottomDialog(context) {
    /**
     * The layout is inflated on first access, which in normal use is setContentView in onCreate.
     */
    private val binding by lazy { DialogTargetEndBinding.inflate(layoutInflater) }
    /**
     * The adapter reads this exact list, so setData changes it in place instead of replacing it.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val adapter = MultiTypeAdapter(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    /**
     * Shows or removes the greeting, the content text and the reward list together; GONE also
     * frees their layout space.
     */
    private fun groupAwardVisible(visible: Boolean) {
        binding.textView1.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.textView2.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.rvAward.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initView() {
        groupAwardVisible(true)
        binding.groupStatus.gone()
        binding.tvTitle.suYuan2()
        binding.textView1.suYuan2()
        // If there is no user or no nickname, the template prints the literal "null" after "Hi,".
        binding.textView1.text = "Hi,${UserHelper.getUser()?.nickName}"
        binding.textView2.text = context.getString(R.string.target_end_dialog_content2)

        binding.ivClose.visible()
        binding.ivClose.singleClick { dismiss() }
        binding.contentLayout.background =
            FixLayerDrawable().apply { setRes(context, R.drawable.ic_target_end_dialog_bg, R.drawable.ic_cat_hand_purple) }

        // The adapter picks a binder by each item's class, so only these two classes may be put in
        // items.
        adapter.register(RewardResult.Reward::class.java, RewardItemBinder())
        adapter.register(GuestResult::class.java, LodgerRewardItemBinder())
        binding.rvAward.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@GuideTargetEndDialog.adapter
        }
    }

    fun setData(data: RewardResult) {
        val rewardList = data.reward
        items.clear()
        // The `!!` makes a non-null reward list a precondition; a null list throws before anything
        // is added.
        items.addAll(rewardList!!)
        data.guest?.let {
            if (it.isNotEmpty()) {
                // Inserting at index 0 puts guests first and keeps their order: 2 rewards plus 1
                // guest give [guest, reward, reward].
                items.addAll(0, it)
            }
        }
        // Triggers a full redraw, because the whole list was rebuilt.
        adapter.notifyDataSetChanged()
    }

}
