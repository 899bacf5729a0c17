/*
 * Shows a dialog that asks the user to turn off battery optimization and turn on notifications
 * before an alarm is used. Each permission has its own row, built from the same item layout, in a
 * recycler list. At bind time a row reads the current permission state and shows either an
 * already-open label or a button that opens the matching system settings screen. The confirm
 * button checks both states again and calls onAgree only when both are granted. onResume rebinds
 * the rows so they show the new state after the user comes back from settings.
 */
package com.solnevik.sleep.pages.alarm

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.databinding.DialogAlarmClockPermissionBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.PowerHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.suYuan2
import me.simple.building.BuildingRecyclerView
import me.simple.building.BuildingViewHolder
import me.simple.ktx.singleClick

/**
 * 闹钟权限提示框
 */
class AlarmClockPermissionDialog : TopCatDialog() {

    /**
     * Inflated lazily so that layoutInflater and the base dialog's binding are ready by first use;
     * it is inflated without being attached, then handed to setContentView.
     */
    private val contentBinding by lazy {
        DialogAlarmClockPermissionBinding.inflate(
            layoutInflater, binding.root, false
        )
    }

    /**
     * Called only from the confirm button, after both checks pass and the dialog has been
     * dismissed.
     */
    var onAgree: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        contentBinding.tvTitle.suYuan2()
        contentBinding.brv.apply {
            register(R.layout.item_alarm_clock_permission)
                .onBind {
                    it.setImage(R.id.ivIcon, R.drawable.ic_battery_opt)
                    it.setText(R.id.tvItem, getString(R.string.close_power_optimize))
                    it.setText(R.id.tvDesc, getString(R.string.close_power_opt_desc))
                    // The state is read on every bind, so the tracking event fires again on each
                    // refresh from onResume, not just once.
                    if (PowerHelper.isIgnore()) {
                        it.setText(R.id.btnSetting, getString(R.string.already_open))
                        TrackHelper.onEvent("OpenBattery")
                    } else {
                        it.setText(R.id.btnSetting, getString(R.string.go_setting))
                        TrackHelper.onEvent("CloseBattery")
                        // The settings click is attached only while the permission is missing; a
                        // granted row's button has no action set here.
                        it.getView<View>(R.id.btnSetting)?.singleClick {
                            PowerHelper.openSetting(requireActivity())
                        }
                    }
                }
            register(R.layout.item_alarm_clock_permission)
                .onBind {
                    it.setImage(R.id.ivIcon, R.drawable.ic_permission_float)
                    it.setText(R.id.tvItem, getString(R.string.open_push_permission))
                    if (PermissionHelper.hasNotify()) {
                        it.setText(R.id.btnSetting, getString(R.string.already_open))
                        TrackHelper.onEvent("AgreeMessage")
                    } else {
                        it.setText(R.id.btnSetting, getString(R.string.go_setting))
                        TrackHelper.onEvent("RefuseMessage")
                        it.getView<View>(R.id.btnSetting)?.singleClick {
                            PermissionHelper.openNotifySetting(requireActivity())
                        }
                    }
                }
        }.buildLinear()

        setLeftText(getString(R.string.later_on)) { dismiss() }
        setRightText(getString(R.string.sure_is_opened)) {
            // The checks run in order, so when both are missing the toast names only battery
            // optimization.
            if (!PowerHelper.isIgnore()) {
                showTopToast(getString(R.string.please_first_ignore_power_opt))
                return@setRightText
            }

            if (!PermissionHelper.hasNotify()) {
                showTopToast(getString(R.string.please_first_open_push_permission))
                return@setRightText
            }

            // The dialog is dismissed before the callback runs, so onAgree may open other screens
            // without this dialog on top.
            dismiss()
            onAgree?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding re-reads both permission states, for example after the user returns from a
        // settings screen that a row opened.
        contentBinding.brv.notifyDataSetChanged()
    }
}
