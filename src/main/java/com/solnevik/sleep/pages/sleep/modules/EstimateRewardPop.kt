/*
 * Shows a fading popup that fetches an estimated sleep reward and fills its views with the result.
 * The init block's setContentView leads into onViewCreated, which sets up the binding and the list
 * adapter, so getData should only run after construction. getData loads data off the main thread,
 * then bindViews fills the sleep section and rebuilds a single list of guests, rewards and
 * unlocks. onSuccess runs only after binding, so callers can show the popup once its content is
 * ready.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.resp.EstimateRewardResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.binders.LodgerRewardItemBinder
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.PopEstimateRewardBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.ifFalseArg
import com.solnevik.sleep.ktx.ifFalseFun
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.ifTrueArg
import com.solnevik.sleep.ktx.ifTrueFun
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class EstimateRewardPop(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: PopEstimateRewardBinding

    /**
     * Backing list passed to the adapter. It is changed in place, so the adapter only sees changes
     * after notifyDataSetChanged.
     */
    private val rewardItems = mutableListOf<Any>()
    private val rewardAdapter = MultiTypeAdapter(rewardItems)

    init {
        setContentView(R.layout.pop_estimate_reward)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is lateinit and is only set here, so calling bindViews before this point would
        // throw.
        binding = PopEstimateRewardBinding.bind(contentView)

        binding.ivTips.click { showRuleDialog() }
        // Any item class put in rewardItems needs a binder registered here for the adapter to
        // display it.
        rewardAdapter.register(GuestResult::class.java, LodgerRewardItemBinder())
        rewardAdapter.register(RewardResult.Reward::class.java, RewardItemBinder())
        binding.rvReward.adapter = rewardAdapter
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    private fun showRuleDialog() {
        TrackHelper.onEvent("ReardRule_Click")
        RewardRuleDialog(context).show()
    }

    /**
     * On failure this only shows a toast and returns, so onSuccess never runs and the popup is
     * left unfilled.
     */
    fun getData(act: BaseActivity,onSuccess:() -> Unit) {
        act.launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) { ApiHelper.sleepApi.getEstimateReward() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The non-null assertion throws if a successful result carries no data.
            bindViews(result.data!!)
            onSuccess()
        }
    }

    private fun bindViews(data: EstimateRewardResult) {
        val sleepingData = data.sleepData
        if (sleepingData != null) {
            binding.groupSleeping.visible()
            binding.ivSleepDay.visible()
            ifTrueFun(data.isTarget) { binding.ivSleepDay.setImageResource(R.drawable.ic_sleep_day) }
            ifFalseFun(data.isTarget) { binding.ivSleepDay.setImageResource(R.drawable.ic_not_sleep_day) }

            // Comparing with true makes a null isOpenClock follow the not-open branch.
            if (data.isOpenClock == true) {
                binding.textAlarmTime.visible()
                binding.tvAlarmTime.visible()
                binding.tvAlarmTime.text = data.clockTime
            } else {
                binding.tvAlarmTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tvAlarmTime.text = context.getString(R.string.not_open_alarm)
            }

            binding.tvSleepTime.text = CalendarHelper.format(sleepingData.startTime, CalendarHelper.HH_mm)
            val intervalSeconds = sleepingData.startTimeIntervalSeconds
            // 600 seconds is ten minutes. Integer division then floors the value into a bucket
            // label: 2700 s gives 45 min and "30", and 4000 s gives 66 min and "60".
            if (intervalSeconds != null && intervalSeconds > 600) {
                val intervalMinutes = intervalSeconds / 60
                binding.tvState.visible()

                val timeString = when {
                    intervalMinutes >= 60 -> "60"
                    intervalMinutes >= 30 -> "30"
                    intervalMinutes >= 10 -> "10"
                    else -> ""
                }
                binding.tvState.text =
                    String.format(context.getString(R.string.wan_shui_chao_guo) + "%s" + context.getString(R.string.minute), timeString)

                val sleepColor = Color.parseColor("#6F594C")
                val highlightColor = Color.parseColor("#8A92DC")
                // The description shows the exact minute count, such as 45, while tvState shows
                // only the bucket.
                binding.tvRewardDesc.text =
                    Spanny()
                        .append(context.getString(R.string.estimate_reward_tip_1), ForegroundColorSpan(sleepColor))
                        .append("$intervalMinutes", ForegroundColorSpan(highlightColor))
                        .append(context.getString(R.string.estimate_reward_tip_2), ForegroundColorSpan(sleepColor))
            } else {
                binding.tvState.invisible()
                // Clearing the text first means the wake window appended below stands alone on
                // this path.
                binding.tvRewardDesc.text = ""
            }

            // Runs only when both times are present. It appends after either branch, so the window
            // follows any lateness text.
            ifNotNull(sleepingData.canGetUpTime, sleepingData.planEndTime) { start, end ->
                val startTime = CalendarHelper.format(start, CalendarHelper.HH_mm)
                val endTime = CalendarHelper.format(end, CalendarHelper.HH_mm)
                binding.tvRewardDesc.append(String.format("%s-%s" + context.getString(R.string.estimate_reward_tip_3), startTime, endTime))
            }
        } else {
            // Without sleep data the whole sleeping group is hidden, and the target icon moves to
            // the second image view.
            binding.groupSleeping.gone()
            binding.tvState.invisible()
            binding.ivSleepDay2.visible()
            ifTrueFun(data.isTarget) { binding.ivSleepDay2.setImageResource(R.drawable.ic_sleep_day) }
            ifFalseFun(data.isTarget) { binding.ivSleepDay2.setImageResource(R.drawable.ic_not_sleep_day) }
        }

        // Clearing first means that repeated getData calls replace the list instead of adding to
        // it. Items keep the order guests, rewards, unlocks.
        rewardItems.clear()

        rewardItems.addAll(data.guest.orEmpty())

        // apply changes the original objects and returns them, so map only tags them. A showType
        // of 1 or 2 tells rewards apart from unlocks.
        val rewards = data.reward.orEmpty().map { it.apply { this.showType = 1 } }
        rewardItems.addAll(rewards)

        val unlocks = data.unlockStorage.orEmpty().map { it.apply { this.showType = 2 } }
        rewardItems.addAll(unlocks)
        // Refreshes the whole list, because the contents were replaced rather than edited item by
        // item.
        rewardAdapter.notifyDataSetChanged()
    }

}
