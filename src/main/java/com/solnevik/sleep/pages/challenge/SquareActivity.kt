/*
 * Shows the challenge square screen. It fetches square data on the IO dispatcher behind a loading
 * indicator, then flattens the activity, daily and advanced challenge lists into one list, putting
 * a text header before each non-empty group. The adapter reads `_items` directly, so `bindViews`
 * changes that list and then notifies. Clicking a banner or daily item logs an event and routes
 * its url. When daily challenges exist, a timer re-notifies the adapter every second until
 * `onDestroy` cancels it.
 */
package com.solnevik.sleep.pages.challenge

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.TextItemBean
import com.solnevik.sleep.beans.resp.SquareDataResult
import com.solnevik.sleep.databinding.ActivityChallengeSquareBinding
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.challenge.binders.BannerItemBinder
import com.solnevik.sleep.pages.challenge.binders.DailyItemBinder
import com.solnevik.sleep.pages.challenge.binders.TextItemBinder
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 挑战首页
 */
class SquareActivity : ViewBindingActivity<ActivityChallengeSquareBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SquareActivity::class.java))
        }
    }

    private var _timer: Timer? = null
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call.
     */
    private val _items = mutableListOf<Any>()
    private val _adapter = MultiTypeAdapter(_items)

    override fun initViewBinding(): ActivityChallengeSquareBinding {
        return ActivityChallengeSquareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("ChallengeShow")
        adaptBar()
        _adapter.register(
            TextItemBean::class.java,
            TextItemBinder()
        )
        // Each class put into `_items` needs a binder registered here.
        _adapter.register(SquareDataResult.ActivitiesChallenge::class.java, BannerItemBinder().apply {
            onItemClick = { item, pos ->
                TrackHelper.onEvent("C.AChallenge", mapOf(Pair("ID", item.id?.toString())))
                RouterHelper.parse(this@SquareActivity, item.url)
            }
        })
        _adapter.register(SquareDataResult.DailyChallenge::class.java, DailyItemBinder().apply {
            onItemClick = { item, pos ->
                // 日常挑战
                TrackHelper.onEvent("C.DChallenge", mapOf(Pair("TIP", item.type.toString())))
                RouterHelper.parse(this@SquareActivity, item.url)
            }
        })
        binding.apply {
            titleBar.setBack(requireActivity())
            titleBar.setBarTitle("挑战广场")

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SquareActivity)
                adapter = _adapter
            }
        }
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    private fun getData() {
        // The request runs on `Dispatchers.IO`, and its result is handled back in the launching
        // coroutine's context.
        launchWithLoading {
            withContext(Dispatchers.IO) {
                ApiHelper.challengeApi.getSquareData()
            }.also {
                // On failure the message is shown and the block returns early, so the current list
                // stays as it was.
                if (it.isFailure()) {
                    showTopToast(it.msg)
                    return@launchWithLoading
                }
                bindViews(it.data!!)
            }
        }
    }

    private fun bindViews(data: SquareDataResult) {
        // Clearing first makes a repeated load replace the list instead of appending to it.
        _items.clear()
        // A null or empty group adds neither a header nor items. For example, 2 activity, 0 daily
        // and 3 advanced challenges give header, 2 items, header, 3 items: 7 entries.
        data.activitiesChallenge?.run {
            if (isNotEmpty()) {
                _items.add(TextItemBean("活动挑战"))
                _items.addAll(this)
            }
        }
        data.dailyChallenge?.run {
            if (isNotEmpty()) {
                _items.add(TextItemBean("日常挑战"))
                _items.addAll(this)
                // 开始倒计时
                startCountDownTimer()
            }
        }
        data.advancedChallenge?.run {
            if (isNotEmpty()) {
                _items.add(TextItemBean("进阶挑战"))
                _items.addAll(this)
            }
        }
        _adapter.notifyDataSetChanged()
    }


    private fun startCountDownTimer() {
        _timer = Timer()
        // The first tick comes after 1000 ms, then one every 1000 ms. The task runs on the timer's
        // thread, so the notify is posted to the UI thread.
        _timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    _adapter.notifyDataSetChanged()
                }
            }
        }, 1000, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops later ticks. `_timer` stays null when no daily challenges were shown.
        _timer?.cancel()
    }
}
