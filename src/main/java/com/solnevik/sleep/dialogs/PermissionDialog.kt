/*
 * Shows three permission rows and lets the user confirm only when all three checks pass. The
 * dialog builds on TopCatDialog: it places its own inflated layout into the inherited content area
 * and wires the left and right texts. Each row in brvPermission checks its permission while
 * binding, labels its button to match and opens the matching settings page. The user grants these
 * permissions outside the app, so onResume rebinds the list and the labels reflect any change on
 * return. The right button runs three checks in the same order as the rows and calls
 * onSureListener only when none fails.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.databinding.DialogPermissionBinding
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.services.AppUsageService
import me.simple.ktx.singleClick

/**
 * 权限说明弹窗
 */
class PermissionDialog : TopCatDialog() {

    /**
     * 点击确定回调（说明用户已开启所有权限）
     */
    var onSureListener: () -> Unit = {}

    /**
     * Inflated against binding.contentLayout for its layout params but not attached; the root is
     * passed to setContentView. Access is lazy, and the first use comes in onViewCreated after
     * super.onViewCreated has run.
     */
    private val contentBinding: DialogPermissionBinding by lazy {
        DialogPermissionBinding.inflate(layoutInflater, binding.contentLayout, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContentView(contentBinding.root)

        setLeftText(getString(R.string.cancel)) {
            dismiss()
        }

        setRightText(getString(R.string.sure_is_opened)) {
            // A failed check shows a toast and returns from the click lambda, which leaves the
            // dialog open. The first failing check stops the rest, so one tap shows at most one
            // message.
            if (!WindowHelper.canShowWindow()) {
                showTopToast(getString(R.string.please_first_open_float_permission))
                return@setRightText
            }

            if (!AppUsageService.hasOption()) {
                showTopToast(getString(R.string.please_first_open_white_list_permission))
                return@setRightText
            }

            if (!PermissionHelper.hasNotify()) {
                showTopToast(getString(R.string.please_first_open_push_permission))
                return@setRightText
            }

            onSureListener()

            dismiss()
        }

        with(contentBinding) {
            // //////////////////////////////////////////////////////////////////////////////////
            // RecyclerView
            // //////////////////////////////////////////////////////////////////////////////////

            brvPermission.register(R.layout.item_permission)
                .onBind {
                    it.setImage(R.id.ivIcon, R.drawable.ic_permission_float)
                    it.setText(R.id.tvItem, getString(R.string.permission_dialog_item1_title))
                    it.setText(R.id.tvDesc, getString(R.string.permission_dialog_item1_desc))
                    if (PermissionUtils.isGrantedDrawOverlays()) {
                        it.setText(R.id.btnOpen, getString(R.string.is_opened))
                    } else {
                        it.setText(R.id.btnOpen, getString(R.string.go_open))
                    }

                    it.getView<View>(R.id.btnOpen)?.singleClick {
                        WindowHelper.openSetting(requireActivity())
                    }
                }

            brvPermission.register(R.layout.item_permission)
                .onBind {
                    it.setImage(R.id.ivIcon, R.drawable.ic_permission_app_useage)
                    it.setText(R.id.tvItem, getString(R.string.permission_dialog_item2_title))
                    it.setText(R.id.tvDesc, getString(R.string.permission_dialog_item2_desc))
                    // Binding this row also writes the same hasOption result into
                    // SleepHelper.isWhiteListMode. Every rebind, including the one in onResume,
                    // updates that flag.
                    if (AppUsageService.hasOption()) {
                        it.setText(R.id.btnOpen, getString(R.string.is_opened))
                    } else {
                        it.setText(R.id.btnOpen, getString(R.string.go_open))
                    }

                    // 刷新开关状态
                    SleepHelper.isWhiteListMode = AppUsageService.hasOption()

                    it.setOnClick(R.id.btnOpen) {
                        AppUsageService.openUsageSettingPage(requireActivity())
                    }
                }

            brvPermission.register(R.layout.item_permission)
                .onBind {
                    it.setImage(R.id.ivIcon, R.drawable.ic_permission_notify)
                    it.setText(R.id.tvItem, getString(R.string.permission_dialog_item3_title))
                    it.setText(R.id.tvDesc, getString(R.string.permission_dialog_item3_desc))
                    if (PermissionHelper.hasNotify()) {
                        it.setText(R.id.btnOpen, getString(R.string.is_opened))
                    } else {
                        it.setText(R.id.btnOpen, getString(R.string.go_open))
                    }

                    it.getView<View>(R.id.btnOpen)?.singleClick {
                        PermissionHelper.openNotifySetting(requireActivity())
                    }
                }

            // Rows appear in the order they were registered above.
            brvPermission.buildLinear()
        }
    }

    override fun onResume() {
        super.onResume()
        // The settings pages opened from the row buttons return here. Rebinding every row
        // refreshes each button label to the current grant state.
        contentBinding.brvPermission.notifyDataSetChanged()
    }
}
