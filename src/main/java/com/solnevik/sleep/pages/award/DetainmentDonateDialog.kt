/*
 * Shows a non-cancelable dialog with a count that starts at a random value and drops by a small
 * random step every second or two until it reaches zero, above a five-column grid of user items.
 * The loop runs through posted runnables: setNum shows the number and posts numRun, and numRun
 * lowers the count and calls setNum again. Both buttons cancel the pending tick, then save the
 * count with today's date, so reopening on the same day continues from the saved value.
 */
package com.solnevik.sleep.pages.award

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.spannable.replaceSpan
import com.drakeet.multitype.MultiTypeAdapter
import com.olekdia.androidcommon.extensions.nextInt
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogDetainmentDonateBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.pages.award.binders.DonateUserItemBinder
import me.simple.ktx.click
import java.util.Random

class DetainmentDonateDialog(context: Context) : ViewBindingDialog<DialogDetainmentDonateBinding>(context) {

    private val mItems = mutableListOf<Any>()
    private val mAdapter = MultiTypeAdapter(mItems)
    /**
     * Starts from the saved remainder, but initView replaces or lowers it before the first
     * display.
     */
    private var currentNum = KVConfig.donateResidueNum

    var onGiveUpClick: (() -> Unit)? = null
    var onDonateClick: (() -> Unit)? = null

    // 数字的扫描刷新
    private val numRun = Runnable {
        // Example: a count of 450 and a step of 2 gives 448, which setNum shows before it posts
        // the next tick.
        currentNum -= computeMinusNum()
        // Clamping to zero lets setNum see zero and end the loop.
        if (currentNum <= 0) currentNum = 0
        setNum(currentNum)
    }


    override fun initViewBinding(): DialogDetainmentDonateBinding {
        return DialogDetainmentDonateBinding.inflate(layoutInflater)
    }

    override fun initView() {

        setCancelable(false)

        val binding = this.binding

        binding.btnDonate.click {
            // The pending tick is removed first, so the saved value is the one on screen and no
            // tick runs after dismiss.
            binding.root.removeCallbacks(numRun)
            saveCurrentNum()
            dismiss()
            onDonateClick?.invoke()
        }

        binding.tvGiveUp.click {
            binding.root.removeCallbacks(numRun)
            saveCurrentNum()
            dismiss()
            onGiveUpClick?.invoke()
        }

        // 数字的更新
        if (CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd) != KVConfig.donateCloseTime) {
            currentNum = computeInitNum()
        } else {
            // On a same-day reopen the count keeps falling, e.g. a saved 300 minus 50 gives 250.
            currentNum -= computeReNum()
        }
        if (currentNum < 0) currentNum = 0
        setNum(currentNum)

        // rv 的加载
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)

        mAdapter.register(DetainmentDataResult.UserData::class.java, DonateUserItemBinder())
        binding.recyclerView.adapter = mAdapter

    }

    /**
     * 计算返回进来后初始的数量
     */
    private fun computeInitNum() = Random().nextInt(400, 500).toLong()

    /**
     * 计算定时增加的时间
     */
    private fun computeTimeNum() = Random().nextInt(1, 3).toLong() * 1000

    /**
     * 计算每次定时减少的量
     */
    private fun computeMinusNum() = Random().nextInt(1, 3).toLong()

    /**
     * 计算当天再次打开时减少的量
     */
    private fun computeReNum() = Random().nextInt(40, 60).toLong()

    private fun setNum(num: Long) {
        // "1000" and the count fill the resource's format slots; each replaceSpan colors only
        // matching text, so "0.8" is colored only if the resource contains it.
        val donateNum = context.getString(R.string.detainment_donate_dialog_content).format("1000", num.toString())
                .replaceSpan("1000") {
                    ForegroundColorSpan(Color.parseColor("#FD9696"))
                }
                .replaceSpan("0.8") {
                    ForegroundColorSpan(Color.parseColor("#FD9696"))
                }
                .replaceSpan(num.toString()) {
                    ForegroundColorSpan(Color.parseColor("#FD9696"))
                }
        binding.tvDesc.text = donateNum

        // At zero no tick is posted, which stops the loop.
        if (num <= 0) {
            binding.root.removeCallbacks(numRun)
            return
        }
        // Each call posts exactly one next tick.
        binding.root.postDelayed(numRun, computeTimeNum())
    }


    /**
     * Replaces the whole list and redraws every item.
     */
    fun setData(items: List<DetainmentDataResult.UserData>) {
        mItems.clear()
        mItems.addAll(items)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 保存当前数字状态，供下次使用
     */
    private fun saveCurrentNum() {
        // The date is stored with the count so initView can detect a same-day reopen.
        KVConfig.donateResidueNum = currentNum
        KVConfig.donateCloseTime = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)
    }

}
