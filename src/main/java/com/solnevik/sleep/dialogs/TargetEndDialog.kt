/*
 * A bottom-sheet dialog shown when a sleep target ends, built from a success flag and a
 * RewardResult that newInstance stores in the fragment arguments. onViewCreated runs initViews and
 * then initListener: initViews picks the title, background, cancelability and message by the
 * success flag and fills a horizontal list with guest entries first and then rewards, while
 * initListener wires the close, quality, wake-time and post controls. The chosen quality is kept
 * in statusType and the wake time in wakeUpCal plus the tvWakeUpTime text, both read by
 * postReport.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.ReportStatusBody
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.binders.LodgerRewardItemBinder
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.DialogTargetEndBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.widgets.FixLayerDrawable
import java.util.Calendar
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nicedialog.NiceBottomDialogFragment

/**
 *
 *  This class describe 睡眠目标结束的弹窗
 */
class TargetEndDialog : NiceBottomDialogFragment() {

    /**
     * Read lazily from the arguments on first use; missing arguments or a missing key give false,
     * which selects the failure layout.
     */
    private val isSuccess: Boolean by lazy {
        arguments?.getBoolean(EXTRA_STATE) ?: false
    }
    /**
     * Null when no arguments were set; initViews then shows no items and postReport returns at
     * once.
     */
    private val data: RewardResult? by lazy {
        arguments?.getParcelable(EXTRA_DATA)
    }

    private lateinit var binding: DialogTargetEndBinding
    /**
     * Taken once when the fragment is constructed; it is the default wake-up time and the date
     * base onto which an edited HH:mm text is merged.
     */
    private val wakeUpCal: Calendar = CalendarHelper.getCalendar()
    private val items = mutableListOf<Any>()
    /**
     * The adapter is backed by the items list itself, so items is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val adapter = MultiTypeAdapter(items)

    /** 选中的睡眠质量 -111表示未选择 1:好 0:一般 -1:差 */
    private var statusType = ReportStatusBody.STATUS_NULL

    /**
     * 弹窗关闭时回调
     */
    var onDismissListener: () -> Unit = {}

    /**
     * onDismissListener runs after the superclass dismiss, and only through this override, for
     * example from the close icon.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissListener()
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

        binding.tvTitle.suYuan2()
        binding.textView1.suYuan2()

        var content: String
        if (isSuccess) {
            content = String.format("你已经连续自律%s天了~梦境建设完成啦", data?.consecutiveDays)
            // The suffix that introduces the item list is added only when there is at least one
            // reward.
            if (data?.reward?.isNotEmpty() == true) {
                content += ",获得以下物品:"
            }
        } else {
            content = String.format("自律睡眠失败了,梦境消散了")
            if (data?.reward?.isNotEmpty() == true) {
                content += ",只剩下这些东西:"
            }
        }

        // 是否展示物品
        binding.textView1.visible()
        binding.textView2.visible()
        // Example: one guest and two rewards give items [guest, reward1, reward2], because guests
        // are inserted at index 0 after the rewards are added.
        if (data?.reward?.isNotEmpty() == true) {
            binding.rvAward.visible()
            // 有物品
            adapter.register(RewardResult.Reward::class.java, RewardItemBinder())
            adapter.register(GuestResult::class.java, LodgerRewardItemBinder())

            binding.rvAward.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rvAward.adapter = adapter

            items.clear()
            // The non-empty check above ensures reward is non-null here.
            items.addAll(data?.reward!!)
            if (data?.guest?.isNotEmpty() == true) {
                items.addAll(0, data?.guest!!)
            }
            adapter.notifyDataSetChanged()
        } else {
            // 无物品
            binding.rvAward.gone()
        }

        binding.textView2.text = content

        // On failure the dialog can be cancelled and shows the close icon and the editable wake-up
        // row with the initial time; on success it cannot be cancelled and the close icon is
        // hidden.
        if (!isSuccess) {
            binding.tvTitle.text = "睡眠失败啦!"
            binding.tvTitle.setBackgroundResource(R.drawable.ic_target_fail_dialog_title)
            this.isCancelable = true
            binding.ivClose.visible()

            visibleWakeUpTime()
            binding.tvWakeUpTime.text = CalendarHelper.format(wakeUpCal, CalendarHelper.HH_mm)
        } else {
            binding.tvTitle.text = "睡眠完成啦!"
            binding.tvTitle.setBackgroundResource(R.drawable.ic_target_complete_title)
            this.isCancelable = false
            binding.ivClose.gone()
        }

        // The content background is a layered drawable built from two drawable resources.
        var fixLayerDrawable = FixLayerDrawable()
        fixLayerDrawable.setRes(
            requireContext(),
            R.drawable.ic_target_end_dialog_bg,
            R.drawable.ic_target_end_dialog
        )
        binding.contentLayout.background = fixLayerDrawable
    }

    private fun initListener() {
        // 关闭弹窗
        binding.ivClose.singleClick {
            dismiss()
        }

        // 设置睡眠质量监听
        binding.ivSleepGood.singleClick {
            setStatus(ReportStatusBody.STATUS_GOOD)
        }
        binding.tvSleepGood.singleClick {
            setStatus(ReportStatusBody.STATUS_GOOD)
        }
        binding.ivSleepNormal.singleClick {
            setStatus(ReportStatusBody.STATUS_NORMAL)
        }
        binding.tvSleepNormal.singleClick {
            setStatus(ReportStatusBody.STATUS_NORMAL)
        }
        binding.ivSleepBad.singleClick {
            setStatus(ReportStatusBody.STATUS_BAD)
        }
        binding.tvSleepBad.singleClick {
            setStatus(ReportStatusBody.STATUS_BAD)
        }
        binding.wakeUpLayout.singleClick {
            showChangeTimeDialog()
        }
        binding.btnPost.singleClick {
            postReport()
        }
    }

    private fun visibleReward() {
        binding.textView1.visible()
        binding.textView2.visible()
        binding.rvAward.visible()
    }

    private fun visibleWakeUpTime() {
        binding.textView3.visible()
        binding.wakeUpLayout.visible()
    }

    private fun showChangeTimeDialog() {
        TrackHelper.onEvent("ReviseSleepTime")
        // The picker is seeded with the current wake-up label in HH:mm format.
        val sleepTime = CalendarHelper.format(wakeUpCal, CalendarHelper.HH_mm)
        val dialog = ChoiceTimeDialog.newInstance(sleepTime)
        // When fragmentManager is null the picker is not shown.
        fragmentManager?.let { dialog.show(it) }
        // The choice only replaces the label text; wakeUpCal is unchanged, and postReport merges
        // the label into it.
        dialog.onDateChoice = {
            binding.tvWakeUpTime.text = it
        }
    }

    /**
     * 设置质量状态
     * @param status 1:好 0:一般 -1:差
     */
    private fun setStatus(status: Int) {
        // Kept for postReport, which refuses to continue while this still equals STATUS_NULL.
        statusType = status
        // 先全部设置成normal
        val views = arrayListOf(binding.ivSleepGood, binding.ivSleepNormal, binding.ivSleepBad)
        // Every icon is reset first, so exactly one option is highlighted after each tap.
        views.forEach {
            it.setBackgroundResource(R.drawable.bg_target_status_normal)
        }
        // Example: status 1 highlights the good icon, 0 the normal icon, and any other value the
        // bad icon.
        when (status) {
            0 -> binding.ivSleepNormal.setBackgroundResource(R.drawable.ic_target_status_checked)
            1 -> binding.ivSleepGood.setBackgroundResource(R.drawable.ic_target_status_checked)
            else -> binding.ivSleepBad.setBackgroundResource(R.drawable.ic_target_status_checked)
        }

    }

    /**
     * 上报
     */
    private fun postReport() {

        if (data == null) {
            return
        }

        // Without a chosen quality a top toast is shown and nothing else happens.
        if (statusType == ReportStatusBody.STATUS_NULL) {
            showTopToast("请先选择睡眠质量哦~")
            return
        }

        var wakeUpTime: String?
        val wakeUpStr = binding.tvWakeUpTime.text?.toString()
        // An empty label formats the whole wakeUpCal; otherwise the HH:mm text is merged onto
        // wakeUpCal by mergeToCalendar before formatting.
        if (wakeUpStr.isNullOrEmpty()) {
            wakeUpTime = CalendarHelper.format(wakeUpCal)
        } else {
            val mergeToCalendar = CalendarHelper.mergeToCalendar(wakeUpStr, wakeUpCal)
            wakeUpTime = CalendarHelper.format(mergeToCalendar)
        }

    }

    companion object {

        private const val EXTRA_STATE = "extra_state"
        private const val EXTRA_DATA = "extra_data"

        /**
         * 获取实例
         *
         * @param state true完成成功，false完成失败
         * @param data  完成数据
         */
        fun newInstance(state: Boolean, data: RewardResult): TargetEndDialog {
            // Passing the values through the arguments Bundle lets the fragment read them again
            // after the system recreates it.
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_STATE, state)
            bundle.putParcelable(EXTRA_DATA, data)
            return TargetEndDialog().apply {
                arguments = bundle
            }
        }
    }
}
