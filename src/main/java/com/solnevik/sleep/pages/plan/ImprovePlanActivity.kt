/*
 * Shows a sleep improvement plan as a list, lets the user claim a reward for each day, and offers
 * a graduation dialog with a share reward. getPlan loads the plan from the sleep API and keeps it
 * in mData, which showGraduateDialog reads. It then rebuilds the list as a header followed by the
 * plan's day details. On the first load, a completed plan opens the dialog on its own. Claiming a
 * day's reward reloads the plan with isRefresh true, so the list refreshes without the dialog
 * opening again.
 */
package com.solnevik.sleep.pages.plan

import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.ImprovePlanHeader
import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.databinding.ActivityImprovePlanBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.ifTrueFun
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.plan.modules.GraduateDialog
import com.solnevik.sleep.pages.plan.modules.PlanHeaderItemBinder
import com.solnevik.sleep.pages.plan.modules.PlanItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click

/**
 * 改善计划
 */
class ImprovePlanActivity : ViewBindingActivity<ActivityImprovePlanBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The tracking event is recorded on every call, before the activity is launched.
            TrackHelper.onEvent("SleepPlan_Click")
            context.startActivity(Intent(context, ImprovePlanActivity::class.java))
        }
    }

    /**
     * Holds the last successfully loaded plan. It stays null until the first request succeeds, so
     * showGraduateDialog does nothing before then.
     */
    private var mData: ImprovePlanResult? = null
    private val planItems = mutableListOf<Any>()
    /**
     * The adapter wraps this same list instance, so clearing and refilling planItems and then
     * calling notifyDataSetChanged is enough to update the screen.
     */
    private val planAdapter = MultiTypeAdapter(planItems)

    override fun initViewBinding() = ActivityImprovePlanBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        // The top system inset becomes the toolbar's top padding, which keeps its content below
        // the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { _, insets ->
            binding.toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        planAdapter.register(ImprovePlanHeader::class.java, PlanHeaderItemBinder())
        // A day item's get action is passed to getReward, which checks whether that day can be
        // claimed.
        planAdapter.register(ImprovePlanResult.DetailData::class.java, PlanItemBinder().apply {
            onGetClick = {
                getReward(it)
            }
        })
        binding.recyclerView.adapter = planAdapter
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.ivGraduate.click {
            showGraduateDialog()
        }
    }

    override fun initData() {
        getPlan(false)
    }

    private fun getPlan(isRefresh: Boolean) {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getImprovePlan()
            }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            mData = data

            planItems.clear()
            // The header always comes first. If detailsData is null, the list holds only the
            // header.
            planItems.add(ImprovePlanHeader())
            planItems.addAll(data.detailsData ?: emptyList())
            planAdapter.notifyDataSetChanged()
            // Comparing with true means a null isComplete hides the graduate button.
            binding.ivGraduate.isVisible = data.isComplete == true

            if (!isRefresh)
                ifTrueFun(data.isComplete) {
                    // The dialog is opened through post, so it runs after the work already queued
                    // on the UI thread, including this list update.
                    binding.root.post {
                        showGraduateDialog()
                    }
                }
        }
    }

    fun showGraduateDialog() {
        mData.ifNotNull {
            GraduateDialog(this).apply {
                show()
                setData(it)
                onShareClick = { receiveShareReward() }
            }
        }
    }

    private fun getReward(data: ImprovePlanResult.DetailData) {
        // Only items with status 1 can be claimed. Any other status returns before tracking or
        // sending a request.
        if (data.status != 1) return
        TrackHelper.onEvent("SleepPlan_Fin", data.days.toString())
        // A missing days value is sent as -1.
        val body = DaysBody(data.days ?: -1)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.receivePlanReward(body)
            }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // After a successful claim, the plan is reloaded as a refresh, which updates item
            // states and the graduate button without reopening the dialog.
            showTopToast("领取成功")
            //刷新
            getPlan(true)
        }
    }

    private fun receiveShareReward() {
        // Unlike the other requests, a failure here returns silently with no toast.
        launchWithLoading(false) {
            val result =
                withContext(Dispatchers.IO) {
                    ApiHelper.sleepApi.receiveSharePlanReward()
                }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            showTopToast("领取奖励成功")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
