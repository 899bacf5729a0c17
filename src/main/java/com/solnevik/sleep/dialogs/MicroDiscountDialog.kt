/*
 * Full-screen, non-cancelable promotion dialog that shows an image from the micro-window endpoint
 * and hands the loaded MicroWindowResult to the caller when the image is tapped. The caller sets
 * onPayClick and then either calls loadData, which fetches on the IO dispatcher, or calls setData
 * directly. Both paths end in setData, which stores the result and loads its picture. Tapping the
 * image before any data is stored only shows a toast, while the close button plays a
 * shrink-and-fade animation before dismissing.
 */
package com.solnevik.sleep.dialogs

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import coil.load
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.databinding.DialogMicroDiscountBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click

class MicroDiscountDialog(context: Context) : ViewBindingDialog<DialogMicroDiscountBinding>(context) {

    override fun initViewBinding(): DialogMicroDiscountBinding {
        return DialogMicroDiscountBinding.inflate(layoutInflater)
    }

    /**
     * Receives the stored result when the image is tapped. The dialog dismisses right after
     * invoking it, so it still closes when this is null.
     */
    var onPayClick: ((MicroWindowResult) -> Unit)? = null


    private var data: MicroWindowResult? = null

    override fun initView() {
        setCancelable(false)
        // Order on tap is the tracking event, then the callback, then dismiss, so the callback
        // runs while the dialog is still showing.
        binding.ivContent.click {
            if (data == null) {
                showTopToast("data为空")
                return@click
            }
            TrackHelper.onEvent("P.GiftBag.Buy")
            onPayClick?.invoke(data!!)
            dismiss()
        }
        binding.ivClose.click {
            startDismissAnim()
        }
    }

    /**
     * 关闭是缩小动画
     */
    private fun startDismissAnim(){
        val animationSet = AnimationSet(true)
        // Shrinks from full size to 20% on both axes around the horizontal centre of the bottom
        // edge (pivot 0.5, 1.0 of the view's own size).
        val scaleAnimation = ScaleAnimation(1.0f,0.2f,1.0f,0.2f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,1.0f)
        val alphaAnimation = AlphaAnimation(1.0f,0.0f)
        animationSet.apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
            // Setting the duration on the set applies 400 ms to both child animations.
            duration = 400
        }
        animationSet.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Dismissal waits for the animation to end so the shrink stays visible.
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.root.startAnimation(animationSet)
    }


    fun loadData(context: Activity){
        (context as? BaseActivity)?.launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.awardApi.getMicroWindow()
            }
            // On failure the server message is toasted and the stored data is left as it was.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            setData(result.data!!)

        }
    }
    fun setData(data: MicroWindowResult) {
        this.data = data
        // The result is stored even when orderData is null, so taps are enabled whether or not a
        // picture loads.
        binding.ivContent.load(data.orderData?.picture)
    }



    override fun setHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT
}
