/*
 * Lets the user pick a nap length of 10 to 90 minutes on a wheel, shows the clock time the alarm
 * would ring, and starts a timed nap on the server. Each wheel selection posts a refresh of the
 * alarm time. The start button runs a permission check that can loop through two dialogs, each of
 * whose confirm callbacks re-runs the check. Once the checks pass, startNap saves the duration,
 * posts the start request on the IO dispatcher, and on success records the duration and start time
 * in NapHelper before opening NapIngActivity.
 */
package com.solnevik.sleep.pages.nap.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.FragmentTimingNapBinding
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.NapHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.PowerHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.services.AppUsageService
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

class TimingNapFragment : ViewBindingFragment<FragmentTimingNapBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTimingNapBinding.inflate(inflater, container, false)

    override fun initView() {
        // The refresh is posted rather than run inline, so it happens in a later main-thread
        // message after the listener returns.
        binding.wheelView.addOnSelectedItemListener { index ->
            //当前滑动的时候
            binding.wheelView.post {
                refreshAlarmTime()
                LogHelper.debug("refreshAlarmTime")
            }
        }
    }

    override fun initListener() {
        binding.btnStart.singleClick {
            //判断开始权限
            reqPermission()
            TrackHelper.onEvent("R.StartRegularRest")
        }
    }

    override fun initData() {
        val list = arrayListOf<String>()
        AppConfig.isDebug
        // The range is inclusive, giving 81 numeric strings, so selectedItem can always be parsed
        // back with toInt or toLong.
        for (i in 10..90) {
            list.add("$i")
        }
        binding.wheelView.setData(list)

        binding.wheelView.post {
            // Restores the duration from the last started nap and falls back to "15" when none has
            // been stored.
            binding.wheelView.selectedItem(KVConfig.napDuration ?: "15")
        }
    }

    private fun refreshAlarmTime() {
        val calendar = Calendar.getInstance()
        val value = binding.wheelView.selectedItem.toInt() // 获取当前对应的值
        // For example, at 13:50 with 15 selected this gives 14:05. Calendar rolls the day past
        // midnight, but only HH:mm is shown.
        calendar.add(Calendar.MINUTE, value)
        val time = CalendarHelper.format(calendar, CalendarHelper.HH_mm)
        binding.tvAlarmTime.text = time
    }

    private fun reqPermission() {
        // Both the power and notification checks must pass before the second set of checks is
        // reached; otherwise the first dialog is shown.
        if (PowerHelper.isIgnore() && PermissionHelper.hasNotify()) {
            if (!PermissionUtils.isGrantedDrawOverlays() || !AppUsageService.hasOption() || !PermissionHelper.hasNotify()) {
                showPermission2Dialog()
            } else {
                //直接开始小憩
                startNap()
            }
        } else {
            showPermission1Dialog()
        }
    }

    /**
     * 显示第一个权限弹框
     */
    private fun showPermission1Dialog() {
        val alarmPermissionDialog = AlarmClockPermissionDialog()
        alarmPermissionDialog.show(this.parentFragmentManager)
        // The callback re-enters reqPermission, so dialogs keep appearing until every check passes
        // or the user stops agreeing.
        alarmPermissionDialog.onAgree = {
            //chain checking permission
            reqPermission()
        }
    }

    /**
     * 显示第二个权限弹框
     */
    private fun showPermission2Dialog() {
        val permissionDialog = PermissionDialog()
        permissionDialog.showNowAllowingStateLoss(this.parentFragmentManager)
        permissionDialog.onSureListener = {
            //chain checking permission
            reqPermission()
        }
    }

    private fun startNap() {
        val minutes = binding.wheelView.selectedItem.toLong()
        KVConfig.napDuration = minutes.toString()
        val curTime = CalendarHelper.getCurrentTime()
        // The duration is sent in seconds, so 20 minutes becomes 1200.
        val body = NapStartBody(curTime, minutes * 60, NapStartBody.TYPE_TIMING)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.napApi.postStart(body)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A status of -1 means another nap is already running, and the nap is not started.
            if (result.data?.status == -1) {
                showTopToast("有正在进行的小憩")
                return@launchWithLoading
            }
            Repo.getTarget(requireActivity() as BaseActivity)

            // NapHelper is updated only after both failure checks pass, so a rejected start leaves
            // the earlier values in place.
            NapHelper.napDuration = minutes
            NapHelper.napStartTime = curTime
            NapIngActivity.start(requireActivity(), 3)
        }
    }

}
