/*
 * Drives a dialog that pairs the current user with another user and reveals a discounted price.
 * setData fills in the user's side, starts a countdown, and shows either the waiting state or,
 * when already matched, the matched state. startAnim then rolls the price from the original to the
 * discounted value, and bindMatched switches to the matched state when that roll ends. A Timer
 * ticks every 100 ms and posts countdown updates to the main thread; it is cancelled when the
 * dialog leaves the window. Pay taps reach the caller through onPayClick, and autoMatch triggers
 * one.
 */
package com.solnevik.sleep.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.WindowManager
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.SpellOrderData
import com.solnevik.sleep.databinding.DialogSpellOrderBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.FmtHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.loadAvatar
import com.solnevik.sleep.nets.NetHelper
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class SpellOrderDialog(context: Context) : ViewBindingDialog<DialogSpellOrderBinding>(context) {

    /**
     * Held so onDetachedFromWindow can cancel the countdown.
     */
    private var spellTimer: Timer? = null

    /**
     * Set by the caller; runs on every pay tap, including the one autoMatch fires.
     */
    var onPayClick: (() -> Unit)? = null

    override fun initViewBinding(): DialogSpellOrderBinding {
        return DialogSpellOrderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnPay.click {
            onPayClick?.invoke()
        }
        binding.tvOriginBuy.click {
            TrackHelper.onEvent("GB.Close")
            dismiss()
        }
    }

    /**
     * performClick goes through the listener set in initView, so onPayClick must be assigned
     * before the 100 ms delay runs out, or the tap does nothing.
     */
    fun autoMatch() {
        binding.btnPay.postDelayed({
            binding.btnPay.performClick()
        }, 100)
    }

    fun setData(data: SpellOrderData) {
        binding.ivMine.loadAvatar(UserHelper.user?.headimgurl)
        binding.tvMine.setText(UserHelper.user?.nickName)
        startSpellCountDownTime(data.endTime)
        // isOk is nullable; null counts as not matched and shows the waiting state.
        if (data.isOk == true) {
            TrackHelper.onEvent("GB.Show-B")
            bindMatched(data)
        } else {//等待拼单
            TrackHelper.onEvent("GB.Show-A")
            binding.ivTitle.setImageResource(R.drawable.ic_spell_dialog_title1)
            binding.tvDesc.setText("恭喜店长开启拼单折扣福利,与其他店长匹配拼单,获得饲养员通行证专属折扣价！")
            binding.ivOther.setImageResource(R.drawable.ic_avatar_spell)
            binding.tvOther.setText("待匹配")
            // Sets up tvPrice to roll over digit characters for 1000 ms, so the price change in
            // startAnim animates instead of jumping.
            binding.tvPrice.setAnimationDuration(1000 * 1)
            binding.tvPrice.addCharOrder("0123456789")
            // The real price stays behind a placeholder until startAnim or bindMatched shows
            // tvPrice.
            binding.tvHidePrice.visible()
            binding.tvHidePrice.setText("??")
            binding.tvYuan.gone()
            binding.tvPay.setText("匹配领取专属折扣价")
            binding.tvOriginBuy.invisible()
            binding.ivOtherTip.gone()
            binding.tvPaid.gone()
        }
    }

    /**
     * 开始拼单动画
     */
    fun startAnim(data: SpellOrderData) {
        binding.tvHidePrice.gone()
        binding.tvPrice.visible()
        // The original price is set first so the view has a starting value; 100 ms later the
        // discounted price is set and tvPrice rolls from one to the other.
        binding.tvPrice.setText(FmtHelper.fmtPrice(data.originalPrice))
        binding.tvYuan.visible()
        binding.tvPrice.postDelayed({
            binding.tvPrice.setText(FmtHelper.fmtPrice(data.price))
        }, 100)
        // Shown while the roll runs; bindMatched replaces it with the other user's nickname.
        binding.tvOther.setText("匹配中")
        binding.tvPrice.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Once: bindMatched sets the price again, which rolls and would end here anew.
                animation.removeListener(this)
                bindMatched(data)
            }
        })
    }

    /**
     * 绑定匹配后
     */
    fun bindMatched(data: SpellOrderData?) {
        // Null data leaves the dialog in its current state.
        if (data == null) {
            return
        }
        binding.ivTitle.setImageResource(R.drawable.ic_spell_dialog_title2)
        binding.tvDesc.setText("恭喜店长成功匹配到拼友,成功获得饲养员通行证专属折扣价!")
        binding.ivOther.loadAvatar(data.headimgurl)
        binding.tvOther.setText(data?.nickName)
        binding.tvHidePrice.gone()
        binding.tvPrice.visible()
        binding.tvPrice.setText(FmtHelper.fmtPrice(data.price))
        binding.tvYuan.visible()
        binding.tvPay.setText(String.format("支付%s元拼单", FmtHelper.fmtPrice(data.price)))
        binding.tvOriginBuy.visible()
        binding.ivOtherTip.visible()
        binding.tvPaid.visible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops further ticks, but a runnable already posted to the main thread can still run.
        spellTimer?.cancel()
    }

    /**
     * 开始倒计时(endTime,结束时间)
     */
    private fun startSpellCountDownTime(endTime: String?) {
        // Without an end time, no timer starts and the countdown fields keep their layout text.
        if (endTime.isNullOrEmpty()) return
        spellTimer = Timer().apply {
            // First tick after 100 ms, then one every 100 ms, so the fields refresh ten times a
            // second.
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so view updates are posted to the
                    // main thread.
                    binding.root.post {
                        // A parse or interval failure is reported instead of thrown; the next tick
                        // simply tries again.
                        kotlin.runCatching {
                            val now = Calendar.getInstance()
                            val endCalendar = CalendarHelper.parse(endTime)
                            // Index 1 fills the hour field and index 2 the minute field, both
                            // zero-padded. Index 3 is divided by 100 with integer division and not
                            // padded, so 4590 shows as 45.
                            val interval = CalendarHelper.getInterval(now, endCalendar)
                            binding.tvHour.setText(String.format("%02d", interval[1]))
                            binding.tvMinute.setText(String.format("%02d", interval[2]))
                            binding.tvSecond.setText(
                                "${
                                    interval[3].toLong() / 100
                                }"
                            )
                        }.onFailure { NetHelper.reportError(it) }
                    }
                }
            }, 100, 100)
        }
    }

    /**
     * Together with setHeight, this makes the dialog fill the whole window.
     */
    override fun setWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
