/*
 * Runs the nap screen: tapping the nap button passes through battery-optimization, notification
 * and overlay-permission checks before SetNapTimeDialog, whose start callback puts napLayout into
 * nap mode. Cancel and done events arrive over EventBus on the main thread; both take the layout
 * out of nap mode and lead to postEnd. postEnd reports the end time to the server, refreshes the
 * home target, shows NapEndDialog and, once that dialog closes, a lodger tip that hides itself
 * after five seconds. The companion fields are shared by every instance of this fragment, and
 * isNapIng decides whether a done event is acted on.
 */
package com.solnevik.sleep.pages.nap

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.NapCancelEvent
import com.solnevik.sleep.beans.event.NapDoneEvent
import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.databinding.FragmentNapBinding
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.PowerHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NapFragment : ViewBindingFragment<FragmentNapBinding>() {

    /**
     * Holds the running hide countdown so that a new tip can restart it and onDestroyView can
     * cancel it.
     */
    private var hideTipsTimer: CountDownTimer? = null

    /**
     * These values live on the class rather than on an instance, so they outlive any one fragment.
     */
    companion object {
        //实际小憩时长
        var napDuration: Long = 0
        var napStartTime: String = ""

        //是否已经开始小憩了
        var isNapIng = AtomicBoolean(false)
    }


    override fun initViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentNapBinding {
        return FragmentNapBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Subscribes to the default EventBus so that the two @Subscribe handlers below receive nap
        // events.
        EventBus.getDefault().registerOnCreate(this)
        TrackHelper.onEvent("ShowRest")
    }

    override fun initListener() {
        binding.btnNap.click {
            TrackHelper.onEvent("ClickRest")
            startNap()
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        // Cancels before the view is torn down so that a pending onFinish cannot write to
        // tvCatTips afterwards.
        hideTipsTimer?.cancel()
        hideTipsTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        //置为零，下次小憩后生效
        napDuration = 0
    }

    private fun startNap() {
        // Both the battery-optimization exemption and notification permission are required. If
        // either is missing, the alarm permission dialog comes first, and agreeing goes on to the
        // overlay check without re-checking these two.
        if (!PowerHelper.isIgnore()||!PermissionHelper.hasNotify()) {
            showAlarmPermission()
            return
        }
        showNapTimeDialog()
    }

    private fun showAlarmPermission(){
        val dialog = AlarmClockPermissionDialog()
        dialog.show(parentFragmentManager)
        dialog.onAgree = {
            showNapTimeDialog()
        }
    }

    private fun showNapTimeDialog() {
        // Re-checked on every pass: confirming PermissionDialog calls back into this method, so
        // the nap dialog opens only once overlay permission is granted.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            showPermissionDialog()
            return
        }
        val dialog = SetNapTimeDialog()
        dialog.showNowAllowingStateLoss(parentFragmentManager)
        dialog.onNapStart = {
            TrackHelper.onEvent("StartRest")
            binding.napLayout.isNap = true
        }
    }

    private fun showPermissionDialog() {
        val dialog = PermissionDialog()
        dialog.showNowAllowingStateLoss(parentFragmentManager)
        dialog.onSureListener = {
            showNapTimeDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNapCancelEvent(event: NapCancelEvent) {
        binding.napLayout.isNap = false
        postEnd(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNapDoneEvent(event: NapDoneEvent) {
        LogHelper.debug("Nap -- onNapDoneEvent")
        // The done event is handled only while isNapIng is true. The flag is cleared below, so a
        // repeated event does nothing.
        if (!isNapIng.get()) return
        WindowHelper.startToMain()
        binding.napLayout.isNap = false
        isNapIng.set(false)
        // The done view displays napDuration, and its callback sends the end request with isDone
        // set to true.
        WindowHelper.showNapDoneView(napDuration) {
            postEnd(true)
        }

    }

    /**
     * Posts the current time as the nap end. A failed result shows its msg. A status of -1 means
     * the server has no nap in progress. Any other status refreshes the target and shows
     * NapEndDialog with the result.
     */
    private fun postEnd(isDone: Boolean) {
        //调用小憩结束接口
        val params = NapEndBody(CalendarHelper.getCurrentTime())
        launchWithLoading {
            val httpResult = withContext(Dispatchers.IO) {
                ApiHelper.napApi.postEnd(params)
            }
            if (httpResult.isFailure()) {
                showTopToast(httpResult.msg)
                return@launchWithLoading
            }
            // Assumes a successful result always carries data.
            val data = httpResult.data!!
            if (data.status != -1) {
                //立即更新目标用于刷新首页
                getTarget()
                val dialog = NapEndDialog.newInstance(data)
                dialog.showNowAllowingStateLoss(parentFragmentManager)
                dialog.onDismissListener = {
                    data.guestListNum?.let {
                        showMainLodgerNum(it)
                    }
                }
            } else {
                showTopToast("没有正在进行的小憩")
            }
        }
    }

    private fun getParentActivity() = activity as? MainActivity
    /**
     * For a positive num, for example 3, the lodger entry is shown and "3" is set bold at 1.5x
     * size in its own color between the two text parts. Zero or a negative count hides the entry
     * without any tip.
     */
    private fun showMainLodgerNum(num: Int) {
        if (num > 0) {
            getParentActivity()?.mainLodgerVisibility(true)
            val tips = Spanny()
                .append("在你睡眠的时候,旅店来了", ForegroundColorSpan(Color.parseColor("#6D574B")))
                .append(
                    "$num",
                    StyleSpan(Typeface.BOLD),
                    RelativeSizeSpan(1.5f),
                    ForegroundColorSpan(Color.parseColor("#9199DF"))
                )
                .append("名客人,快去安排他们入住吧~", ForegroundColorSpan(Color.parseColor("#6D574B")))
            showCatTips(tips)
        } else {
            getParentActivity()?.mainLodgerVisibility(false)
        }
    }


    /**
     * Null or empty text is ignored so that the tip view is never shown blank.
     */
    private fun showCatTips(tips: CharSequence? = null) {
        tips ?: return
        if (tips.isEmpty()) return
        binding.tvCatTips.visible()
        binding.tvCatTips.text = tips
        startHideTipsTimer()
    }

    private fun startHideTipsTimer() {
        hideTipsTimer?.cancel()
        // Runs for 5000 ms with an empty tick, so only onFinish matters. Cancelling the previous
        // timer first gives each new tip a full five seconds.
        hideTipsTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.tvCatTips.text = ""
                binding.tvCatTips.gone()
            }
        }.start()
    }

    /**
     * Thrown errors go to NetHelper.showError through the handler, and a failed result shows its
     * msg. On success the data is stored in the shared MainActivity.targetResult before the
     * optional callback runs.
     */
    private fun getTarget(onSuccess: (() -> Unit)? = null) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        launchOnCreate(handler) {
            val httpResult = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getTarget()
            }
            if (httpResult.isFailure()) {
                showTopToast(httpResult.msg)
                return@launchOnCreate
            }
            MainActivity.targetResult = httpResult.data!!
            onSuccess?.invoke()
        }
    }


}
