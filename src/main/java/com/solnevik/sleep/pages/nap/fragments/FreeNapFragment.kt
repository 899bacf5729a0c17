/*
 * Runs the screen for starting a free nap: a tap on the start button sends non-VIP users to the
 * donate screen, and sends VIP users through a chain of permission checks. Each permission
 * dialog's callback runs the checks again, so the user is led from dialog to dialog until every
 * check passes. Only then does startNap post the start request and open the nap-in-progress
 * screen. NapHelper receives the start time and a zero duration only after the server accepts the
 * start.
 */
package com.solnevik.sleep.pages.nap.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.databinding.FragmentFreeNapBinding
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.NapHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.PowerHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.services.AppUsageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

class FreeNapFragment : ViewBindingFragment<FragmentFreeNapBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeNapBinding {
        return FragmentFreeNapBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initView() {
        val tipStr = getString(R.string.free_nap_tip)
        binding.tvDesc.text = tipStr
    }

    override fun initListener() {
        binding.btnStart.singleClick {
            btnStartClick()
            // The tracking event fires after btnStartClick on every tap, whether the user is sent
            // to the donate screen or to the permission checks.
            TrackHelper.onEvent("R.StartFreeRest")
        }
    }

    private fun btnStartClick(){
        if (UserHelper.isVip()) {
            reqPermission()
        } else {
            DonateActivity.start(requireActivity(), "FreeRest")
        }
    }

    private fun reqPermission() {
        // The checks run in a fixed order: the battery-optimisation and notification group is
        // dealt with before the overlay and usage-access group.
        if (!PowerHelper.isIgnore() || !PermissionHelper.hasNotify()) {
            showPermission1Dialog()
        } else if (!PermissionUtils.isGrantedDrawOverlays() || !AppUsageService.hasOption() || !PermissionHelper.hasNotify()) {
            showPermission2Dialog()
        } else {
            startNap()
        }
    }

    private fun showPermission1Dialog() {
        val dialog = AlarmClockPermissionDialog()
        dialog.show(parentFragmentManager)
        // The callback re-enters reqPermission instead of calling startNap, so any permission
        // still missing brings up the next dialog.
        dialog.onAgree = {
            reqPermission()
        }
    }

    private fun showPermission2Dialog() {
        val permissionDialog = PermissionDialog()
        permissionDialog.showNowAllowingStateLoss(parentFragmentManager)
        permissionDialog.onSureListener = {
            reqPermission()
        }
    }

    private fun startNap() {
        val startTime = CalendarHelper.getCurrentTime()
        // The same startTime goes to the server here and into NapHelper below, so both hold one
        // start instant.
        val startResult = NapStartBody(startTime, 0L, NapStartBody.TYPE_FREE)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.napApi.postStart(startResult) }
            // On failure, only the server message is shown; NapHelper is left untouched and no
            // activity starts.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // status -1: another nap is already running
            if (result.data?.status == -1) {
                showTopToast("有正在进行的小憩")
                return@launchWithLoading
            }

            // These fields are written only once the server has accepted the start and no other
            // nap is running.
            NapHelper.napStartTime = startTime
            NapHelper.napDuration = 0L
            NapIngActivity.start(requireActivity(), 4)
        }
    }

}
