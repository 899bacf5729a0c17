/*
 * Shows a bottom dialog for a failed sleep target, reading its RewardResult from the fragment
 * arguments. newInstance packs the result as a Parcelable and the lazy data property unpacks it.
 * initViews styles the title, hides the status group and shows a filled reward grid only when
 * rewards exist. The post button and the close icon both just dismiss.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.DialogTargetEndBinding
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.widgets.FixLayerDrawable
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.layoutmanager.MaxLineGridLayoutManager
import me.simple.nicedialog.NiceBottomDialogFragment

class TargetFailDialog: NiceBottomDialogFragment() {

    companion object {
        private const val EXTRA_DATA = "extra_data"

        /**
         * The result travels in the fragment arguments, which Android keeps when it recreates the
         * fragment; a field set on the instance would be lost.
         */
        fun newInstance(data: RewardResult): TargetFailDialog {
            val args = Bundle()
            args.putParcelable(EXTRA_DATA, data)
            val fragment = TargetFailDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogTargetEndBinding

    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    /**
     * This is null when there are no arguments or nothing is stored under EXTRA_DATA, so every
     * reader goes through a safe call.
     */
    private val data by lazy {
        arguments?.getParcelable<RewardResult>(EXTRA_DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTargetEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        binding.tvTitle.text = "自律睡眠失败"
        binding.tvTitle.suYuan2()

        binding.tvTitle.setBackgroundResource(R.drawable.ic_target_fail_dialog_title)
        binding.textView1.suYuan2()
        binding.ivClose.visible()

        // The status group is hidden for every result. The reward views are shown further down
        // only when there is something to list.
        goneStatus()

        // This local name hides the data property. isNullOrEmpty covers both missing arguments and
        // an empty list; in either case no binder is registered and the grid stays unfilled.
        val data = data?.reward
        if (!data.isNullOrEmpty()) {
            adapter.register(RewardResult.Reward::class.java, RewardItemBinder())

            binding.textView2.text = String.format("自律睡眠失败了,梦境消散了,只剩下这些东西:")

            visibleReward()


            binding.rvAward.apply {
                layoutManager = MaxLineGridLayoutManager(requireContext(), 3, 2)
                adapter = this@TargetFailDialog.adapter
            }

            // This reads the same lazy value that was just checked as non-empty, so the !! below
            // cannot throw here.
            val list = this.data?.reward

            items.clear()
            items.addAll(list!!)

            adapter.notifyDataSetChanged()
        }

        // The background is built from two drawable resources and is set whether or not rewards
        // were shown.
        val drawable = FixLayerDrawable()
        drawable.setRes(requireContext(), R.drawable.ic_target_end_dialog_bg, R.drawable.ic_target_end_dialog)
        binding.contentLayout.background = drawable
    }

    private fun initListener() {
        binding.btnPost.singleClick {
            dismiss()
        }
        binding.ivClose.singleClick {
            dismiss()
        }
    }

    private fun visibleReward() {
        binding.textView1.visible()
        binding.textView2.visible()
        binding.rvAward.visible()
    }

    private fun goneStatus() {
        binding.groupStatus.gone()
    }
}
