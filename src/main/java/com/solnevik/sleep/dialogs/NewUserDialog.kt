/*
 * Full-screen, non-cancelable new-user offer dialog with a live countdown. Initializing it logs a
 * tracking event. Tapping the image logs another, opens DonateActivity with the "NewUser" source
 * and dismisses, while the close button runs a shrink-and-fade animation first. The countdown is
 * driven by runMsg, a Runnable re-posted on the root view about once a second. Each run fetches
 * the user, computes the interval between now and newUserTime, writes it into the three text views
 * and schedules the next run, and pending runs are removed when the window detaches.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import coil.load
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.databinding.DialogNewUserBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.award.DonateActivity
import me.simple.ktx.click
import java.util.Calendar

class NewUserDialog(context: Context): ViewBindingDialog<DialogNewUserBinding>(context){

    override fun initViewBinding(): DialogNewUserBinding {
        return DialogNewUserBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("ShowNewUserSell")
        setCancelable(false)
        binding.ivContent.click {
            TrackHelper.onEvent("ClickNewUserSell")
            DonateActivity.start(context,"NewUser")
            dismiss()
        }
        binding.ivClose.click {
            startDismissAnim()
        }
        // Posts an immediate run so the countdown appears without a one-second wait, and startLoop
        // also queues a delayed run.
        binding.root.post(runMsg)
        startLoop()
    }
    /**
     * Kept as a single property so the same instance can be posted and later removed. The next run
     * is scheduled only inside the fetchUser callback, so the loop continues only when that
     * callback fires.
     */
    private val runMsg = Runnable {
        UserHelper.fetchUser {
            val user = it
            val date = CalendarHelper.parse(user.newUserTime)
            val currentDate = Calendar.getInstance()
            // Indices 0, 1 and 2 of the returned interval go to the hour, minute and second views
            // respectively.
            val intervalTime = CalendarHelper.getInterval(currentDate, date)
            // %02d pads to two digits, so 5 becomes "05" and 12 stays "12".
            binding.tvHour.text = String.format("%02d", intervalTime[0])
            binding.tvMinute.text = String.format("%02d", intervalTime[1])
            binding.tvSecond.text = String.format("%02d", intervalTime[2])
            startLoop()
        }
    }

    /**
     * 循环显示倒计时
     */
    fun startLoop() {
        binding.root.postDelayed(runMsg, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeCallbacks drops every pending post of runMsg on the root view.
        binding.root.removeCallbacks(runMsg)
    }

    /**
     * 关闭是缩小动画
     */
    private fun startDismissAnim(){
        val animationSet = AnimationSet(true)
        // Pivot is the right edge at 90% of the view's height, so the view shrinks to 20% toward
        // the lower right while fading out over 400 ms.
        val scaleAnimation = ScaleAnimation(1.0f,0.2f,1.0f,0.2f,ScaleAnimation.RELATIVE_TO_SELF,1.0f,ScaleAnimation.RELATIVE_TO_SELF,0.9f)
        val alphaAnimation = AlphaAnimation(1.0f,0.0f)
        animationSet.apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
            duration = 400
        }
        animationSet.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.root.startAnimation(animationSet)
    }

    fun setData(data: PopPicResult) {
        // Only replaces the image. The countdown runs no matter what data is passed.
        binding.ivContent.load(data.newUser?.picture)
    }

    override fun setHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT
}
