/*
 * Shows the report for a finished sleep session and lets the user rate its quality. start passes a
 * StopSleepResult as an intent extra, which is read lazily. bindViews turns its details into sleep
 * and wake times, duration, reward lists, target results and a summary sentence. The rating is
 * held in statusType, changed by the three quality views through setStatus, and sent by
 * postReport, which closes the screen once the request succeeds. initView registers the adapter
 * binders and sets a default rating before bindViews fills the lists.
 */
package com.solnevik.sleep.pages.sleep

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.ReportStatusBody
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.event.ReceiveLodgerEvent
import com.solnevik.sleep.binders.LodgerRewardItemBinder
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.ActivityTodayReportBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.sleep.modules.LoseRewardItemBinder
import com.solnevik.sleep.pages.sleep.modules.RewardRuleDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.setTextColor
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent
import kotlin.math.ceil
import kotlin.math.roundToInt

class TodayReportActivity : ViewBindingActivity<ActivityTodayReportBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, data: StopSleepResult) {
            val intent = Intent(context, TodayReportActivity::class.java)
            // The key "extra_data" must match the one read by the lazy data property, or data is
            // null and bindViews shows nothing.
            intent.putExtra("extra_data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first access, after the activity has its intent; it is null if the extra is missing.
     */
    private val data by lazy { intent.getParcelableExtra<StopSleepResult>("extra_data") }

    /**
     * Backing list shared with rewardAdapter: it is cleared and refilled in place, then
     * notifyDataSetChanged is called, so it must not be replaced with a new list.
     */
    private val rewardItems = arrayListOf<Any>()
    private val rewardAdapter = MultiTypeAdapter(rewardItems)

    private val loseRewardItems = arrayListOf<Any>()
    private val loseRewardAdapter = MultiTypeAdapter(loseRewardItems)
    /**
     * Starts as STATUS_NULL, which postReport rejects; initView then sets STATUS_NORMAL so a
     * rating is selected before the user taps anything.
     */
    private var statusType = ReportStatusBody.STATUS_NULL

    override fun initViewBinding(): ActivityTodayReportBinding {
        return ActivityTodayReportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        // Pads the toolbar by the top system inset so it sits below the status bar, and returns
        // the insets so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { _, insets ->
            binding.toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        rewardAdapter.register(RewardResult.Reward::class.java, RewardItemBinder())
        rewardAdapter.register(GuestResult::class.java, LodgerRewardItemBinder())
        binding.rvReward.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvReward.adapter = rewardAdapter
        loseRewardAdapter.register(RewardResult.Reward::class.java, LoseRewardItemBinder())
        // The rating is set before bindViews, so a default choice is highlighted as soon as the
        // screen appears.
        setStatus(ReportStatusBody.STATUS_NORMAL)
        bindViews()
    }

    override fun initListener() {
        binding.ivBack.click { finish() }

        binding.viewSleepGood.click { setStatus(ReportStatusBody.STATUS_GOOD) }
        binding.viewSleepNormal.click { setStatus(ReportStatusBody.STATUS_NORMAL) }
        binding.viewSleepBad.click { setStatus(ReportStatusBody.STATUS_BAD) }
        binding.btnOk.click { postReport() }

        binding.ivRewardTips.click {
            showRuleDialog()
        }
        binding.ivRewardTips2.click {
            showRuleDialog()
        }
    }

    override fun initData() {

    }

    private fun bindViews() {
        // All binding is skipped when data or its detailsData is null.
        data?.detailsData?.run {
            binding.tvSleepTime.text = CalendarHelper.format(startTime, CalendarHelper.HH_mm)
            binding.tvWakeTime.text = CalendarHelper.format(endTime, CalendarHelper.HH_mm)
            sleepSeconds?.let {
                // Seconds are split into whole hours plus rounded minutes, with a rounded 60
                // carried into the hour. For example, 3595 s gives hour 0 and 3595/60 = 59.92,
                // which rounds to 60; the display is then 0 + 60/60 = 1 hour and 60 % 60 = 0
                // minutes.
                val sleepHour = it / 60 / 60
                val sleepMinute = ((it - sleepHour * 60 * 60) / 60.0f).roundToInt()
                binding.tvHourDuration.text = (sleepHour + sleepMinute / 60).toString()
                binding.tvMinuteDuration.text = (sleepMinute % 60).toString()
            }
            // For operationType 6 the wake time becomes the time_out text and the duration becomes
            // a single "-", with the minute views hidden.
            if (data!!.operationType == 6) {
                binding.tvWakeTime.text = getString(R.string.time_out)
                binding.tvWakeTime.setTextColor("#F69A9A")
                binding.tvWakeTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                binding.tvHourDuration.text = "-"
                binding.tvHourDuration.setTextColor("#F69A9A")

                binding.textHour.gone()
                binding.tvMinuteDuration.gone()
                binding.textMinute.gone()
            }

            //奖励
            if (reward.isNullOrEmpty() && guest.isNullOrEmpty() && storage.isNullOrEmpty() && unlockStorage.isNullOrEmpty()) {
                binding.viewReward.gone()
            } else {
                binding.viewReward.visible()
                rewardItems.clear()

                // Guests are listed first, then reward entries (showType 1), then unlockStorage
                // entries (showType 2). The first guest is also posted as a ReceiveLodgerEvent
                // after a 100 ms delay.
                guest.let {//房客
                    rewardItems.addAll(it ?: emptyList())
                    if (!it.isNullOrEmpty()) {
                        binding.root.postDelayed({
                            postEvent(ReceiveLodgerEvent(it.first()))
                        }, 100)
                    }
                }

                reward.let {//收益梦豆
                    it?.forEach { reward ->
                        reward.showType = 1
                        rewardItems.add(reward)
                    }
                }
                unlockStorage.let {//存储球
                    it?.forEach { reward ->
                        reward.showType = 2
                        rewardItems.add(reward)
                    }
                }
                rewardAdapter.notifyDataSetChanged()
                binding.rvReward.visibility = if (rewardItems.isEmpty()) View.GONE else View.VISIBLE
            }
            //已丢失的奖励
            storage?.let {
                if (!it.isNullOrEmpty()) {
                    binding.groupLoseReward.visible()
                    loseRewardItems.clear()
                    loseRewardItems.addAll(it)
                    binding.rvLoseReward.adapter = loseRewardAdapter
                }
            }
            binding.tvSleepTargetTime.text = planStartTime//入睡目标时间
            binding.tvWakeUpTargetTime.text = planEndTime// 起床目标时间
            //入睡
            var targetSuccess = true
            // A sleep start more than 600 s after the target counts as missed. The delay is shown
            // in whole minutes rounded up, so 601 s shows as 11.
            startTimeIntervalSeconds?.let {
                if (it > 10 * 60) {
                    binding.tvDelaySleepTime.visible()
                    binding.ivSleepTargetSuccess.gone()
                    targetSuccess = false
                    val minute = ceil(it / 60f).toInt()
                    val formatTip = String.format(getString(R.string.loss_sleep_minute), minute)
                    binding.tvDelaySleepTime.text = formatTip
                } else {
                    binding.tvDelaySleepTime.gone()
                    binding.ivSleepTargetSuccess.visible()
                }
            }
            //起床
            endTimeIntervalSeconds?.let {
                if (it > 10 * 60) {
                    binding.tvDelayWakeUpTime.visible()
                    binding.ivWakeUpTargetSuccess.gone()
                    targetSuccess = false
                    val minute = ceil(it / 60f).toInt()
                    val formatTip = String.format(getString(R.string.loss_wake_up_minute), minute)
                    binding.tvDelayWakeUpTime.text = formatTip
                } else {
                    binding.tvDelayWakeUpTime.gone()
                    binding.ivWakeUpTargetSuccess.visible()
                }
                // This override runs only inside the endTimeIntervalSeconds block. Types 4 and 6
                // replace the wake-up delay text and mark the target as missed whatever the
                // interval was.
                when (data!!.operationType) {
                    4 -> {
                        binding.tvDelayWakeUpTime.visible()
                        binding.ivWakeUpTargetSuccess.gone()
                        binding.tvDelayWakeUpTime.text = getString(R.string.yi_fang_qi)
                        targetSuccess = false
                    }
                    6 -> {
                        binding.tvDelayWakeUpTime.visible()
                        binding.ivWakeUpTargetSuccess.gone()
                        binding.tvDelayWakeUpTime.text = getString(R.string.loss_wake_up_three_hour)
                        targetSuccess = false
                    }
                }
            }
            //成功目标天数
            if (targetSuccess) {
                val content = String.format(
                    getString(R.string.success_target_day_num), consecutiveDays
                )
                binding.tvKeepDayNum.text = content
                binding.tvKeepDayNum.setBackgroundResource(R.drawable.ic_today_report_keep_num_bg)
            } else {
                binding.tvKeepDayNum.text = getString(R.string.today_not_success)
                binding.tvKeepDayNum.setBackgroundResource(R.drawable.ic_today_report_fail_target)
            }
            // For types 3 and 6 a sentence is built from the delays over 600 s, joined with "、".
            // For example, type 3 with a start interval of 900 s and an end interval of 300 s
            // gives "你比目标晚睡15分钟，部分奖励被存进梦境球了". Type 6 always adds the fixed over-three-hours clause
            // instead of the wake-up minutes. Types 4 and 2 use string resources, and any other
            // type leaves the text empty.
            val content = when (data!!.operationType) {
                3, 6 -> {
                    StringBuilder().apply {
                        append("你比目标")
                        var hasStr = false
                        startTimeIntervalSeconds.ifNotNull {//入睡时长
                            if (it > 10 * 60) {
                                hasStr = true
                                append("晚睡")
                                    .append(ceil(it / 60f).toInt().toString())
                                    .append("分钟")
                            }
                        }
                        when (data!!.operationType) {
                            6 -> {
                                if (hasStr) append("、")
                                append("晚起超过3小时")
                            }
                            else -> {
                                endTimeIntervalSeconds.ifNotNull {//起床时长
                                    if (it > 10 * 60) {
                                        if (hasStr) append("、")
                                        append("晚起")
                                            .append(ceil(it / 60f).toInt().toString())
                                            .append("分钟")
                                    }
                                }
                            }
                        }
                        append("，部分奖励被存进梦境球了")
                    }.toString()
                }
                4 -> {
                    getString(R.string.today_sleep_give_up)
                }
                2 -> {
                    getString(R.string.today_sleep_report_receive_content)
                }
                else -> {
                    ""
                }
            }
            binding.textDesc.text = content
        }
    }

    /**
     * All three icons are reset first so that only one shows as checked. The when matches the
     * literal values 0 and 1; any other value highlights the bad icon.
     */
    private fun setStatus(status: Int) {
        this.statusType = status
        arrayListOf(binding.ivSleepGood, binding.ivSleepNormal, binding.ivSleepBad).forEach {
            it.setBackgroundResource(R.drawable.bg_target_status_normal)
        }
        when (status) {
            0 -> {
                binding.ivSleepNormal.setBackgroundResource(R.drawable.ic_target_status_checked)
            }
            1 -> {
                binding.ivSleepGood.setBackgroundResource(R.drawable.ic_target_status_checked)
            }
            else -> {
                binding.ivSleepBad.setBackgroundResource(R.drawable.ic_target_status_checked)
            }
        }
    }

    private fun postReport() {
        // Nothing is sent when the session id is null. A rating of STATUS_NULL shows a tip instead
        // of sending.
        data?.detailsData?.id?.let {
            if (statusType == ReportStatusBody.STATUS_NULL) {
                showTopToast(getString(R.string.sleep_quality_tip))
                return
            }
            val body = ReportStatusBody(data?.detailsData?.id!!, statusType)
            launchWithLoading {
                // The request runs on the IO dispatcher. On failure the server message is shown
                // and the screen stays open; on success the activity finishes.
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.sleepApi.postSleepQuality(body)
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                } else {
                    finish()
                }
            }
        }
    }


    private fun showRuleDialog() {
        // Records a tracking event before opening the rule dialog. Both tip icons share this path.
        TrackHelper.onEvent("ReardRule_Click")
        RewardRuleDialog(this).show()
    }
}
