/*
 * Full-screen, non-cancelable new-user discount dialog. It logs an event when its view is
 * initialized. The open button and the image share one handler that logs a click event, opens
 * DonateActivity with the "NewUser" source and dismisses. The close button instead shrinks and
 * fades the content for 400 ms, then dismisses when that animation ends.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogNewUserDiscountBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity
import me.simple.ktx.click

/**
 * 新用户优惠弹窗
 */
class NewUserDiscountDialog(context: Context):ViewBindingDialog<DialogNewUserDiscountBinding>(context) {

    override fun initViewBinding(): DialogNewUserDiscountBinding {
        return DialogNewUserDiscountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("ShowNewUserSell")
        setCancelable(false)
        binding.btnOpen.click {
            TrackHelper.onEvent("ClickNewUserSell")
            DonateActivity.start(context,"NewUser")
            dismiss()
        }
        binding.ivContent.click {
            // Routing the image tap through performClick keeps the tracking and navigation in one
            // handler.
            binding.btnOpen.performClick()
        }
        binding.ivClose.click {
            startDismissAnim()
        }
    }

    override fun setHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Passes a dim amount of 0.2 to the base dialog.
     */
    override fun setDimAmount() = 0.2f

    private fun startDismissAnim(){
        val animationSet = AnimationSet(true)
        // Shrinks to 20% around a pivot at the right edge, 90% down the view's own height, while
        // the alpha animation fades it out.
        val scaleAnimation = ScaleAnimation(1.0f,0.2f,1.0f,0.2f,ScaleAnimation.RELATIVE_TO_SELF,1.0f,ScaleAnimation.RELATIVE_TO_SELF,0.9f)
        val alphaAnimation = AlphaAnimation(1.0f,0.0f)
        animationSet.apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
            duration = 400
        }
        animationSet.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Dismiss runs only after the shrink and fade complete, so the animation is seen
                // in full.
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.root.startAnimation(animationSet)
    }
}
