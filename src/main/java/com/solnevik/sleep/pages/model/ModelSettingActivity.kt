/*
 * Lets the user pick normal or force sleep mode and turn strict mode on or off, using a list with
 * three item types. The choice lives in isStrict and isNormal, which are loaded from
 * SleepHelper.getTarget. Each item binds its checkbox from these fields. A tap changes the fields,
 * rebinds the affected items and calls saveSetting, which sends the choice to the server and then
 * posts UpdateTargetEvent. Force mode needs isPermissionAllowed, and if it is false the protection
 * dialog opens instead. Strict mode needs VIP, and if the user lacks it the donate page opens.
 */
package com.solnevik.sleep.pages.model

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.SimpleItemAnimator
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.IntentUtils
import com.simple.proxy.ARProxy
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.SaveModelBody
import com.solnevik.sleep.databinding.ActivityModelSettingBinding
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.services.LiveWallpaperService
import com.solnevik.sleep.widgets.drawables.CatPawDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ui.ImageCheckBox
import org.greenrobot.eventbus.EventBus

class ModelSettingActivity : ViewBindingActivity<ActivityModelSettingBinding>() {

    /**
     * Whether strict mode is on; it is bound to the strict item's checkbox and sent as the first
     * field of SaveModelBody.
     */
    var isStrict = false
    /**
     * True means normal mode and false means force mode; the force item shows the inverse, and
     * saveSetting maps it to model 0 or 1.
     */
    var isNormal = true
    /**
     * Created on first use and then reused; onResume and the auto-boot confirmation refresh its
     * items.
     */
    private var protectDialog: ProtectDialog? = null

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ModelSettingActivity::class.java))
        }

        /**
         * Both checks must pass: the live wallpaper service is running and WindowHelper reports
         * that a window can be shown.
         */
        fun isPermissionAllowed(): Boolean {
            return LiveWallpaperService.isLive() && WindowHelper.canShowWindow()
        }
    }

    override fun initViewBinding() = ActivityModelSettingBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        // The loaded target overwrites the default field values, and checkIsForce then decides
        // whether the protection dialog is needed.
        SleepHelper.getTarget {
            isStrict = it.isStrict
            isNormal = it.isNormal()
            checkIsForce()
        }
        // Pads the title bar by the status bar height plus 5dp; returning insets unchanged leaves
        // them for other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            binding.titleBar.updatePadding(top = insets.systemWindowInsetTop + dp2px(5f).toInt())
            insets
        }
        buildItems()
        binding.titleBarBack.click {
            finish()
        }
        binding.titleBarTitle.text = "自律模式设置"
        binding.ivPermission.singleClick {
            showProtectDialog()
        }

        val catPawDrawable = CatPawDrawable()
        catPawDrawable.backgroundColor = Color.parseColor("#FFC7CCF8")
        binding.root.background = catPawDrawable
    }

    /**
     * 展示保活弹窗
     */
    private fun showProtectDialog() {
        // The dialog is only shown when it is not already showing, so repeated taps do not stack
        // it.
        if (protectDialog == null) {
            protectDialog = ProtectDialog(requireActivity())
        }

        protectDialog?.run {
            if (isShowing.not()) {
                show()
            }
        }

        // The handler is reassigned on every show; request code 111 ties the settings result back
        // to this flow, which then asks the user to confirm auto-boot.
        protectDialog?.onAutoBootClick = {
            //前往设置
            ARProxy.navTo(
                requireActivity(),
                IntentUtils.getLaunchAppDetailsSettingsIntent(App.get().packageName, true)
            ).startActivityForResult(111) { requestCode, resultCode, data ->
                if (requestCode == 111) {
                    showAutoBootDialogTipDialog()
                }
            }
        }
    }

    /**
     * 弹出自启动确认弹窗
     */
    private fun showAutoBootDialogTipDialog() {
        val autoBootDialog = AutoBootTipDialog(requireActivity())
        autoBootDialog.show()
        autoBootDialog.setLeftBtnClick("稍后") {
            autoBootDialog.dismiss()
        }
        autoBootDialog.setRightBtnClick("确认") {
            // The confirmation is only recorded in KVConfig; refreshItems then updates the
            // protection dialog's list.
            KVConfig.autoBootEnable = true
            autoBootDialog.dismiss()
            protectDialog?.refreshItems()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs when returning from system settings, so that permissions granted there appear in
        // the dialog.
        protectDialog?.refreshItems()
    }

    private fun buildItems() {
        (binding.brv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.brv.apply {
            register(R.layout.item_model_setting_strict)
                .type("model_strict")
                .onBind { holder ->
                    holder.getView<TextView>(R.id.tvDesc)?.text=Spanny()
                        .append("严格自律模式下，开始睡眠后将",ForegroundColorSpan(Color.parseColor("#FF634F44")))
                        .append("无法取消或放弃睡眠",ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                        .append("，手机将会被锁屏至起床时间。",ForegroundColorSpan(Color.parseColor("#FF634F44")))
                        .append("保证睡眠期间不再使用手机！",ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    val box = holder.getView<ImageCheckBox>(R.id.checkBox)!!
                    box.isChecked = isStrict
                    // With auto-check off, the box does not toggle itself; its state changes only
                    // through the fields and a rebind.
                    box.setAutoChecked(false)
                    // isChecked is treated as the state before the tap, so its negation is the
                    // requested value.
                    box.setOnCheckedListener { _, isChecked ->
                        val newValue = isChecked.not()
                        // 开启严格自律模式需要vip
                        if (newValue && !UserHelper.isVip()) {
                            // A non-VIP user turning strict on is sent to the donate page; nothing
                            // is changed or saved.
                            DonateActivity.start(requireActivity())
                            return@setOnCheckedListener
                        }
                        isStrict = newValue
                        saveSetting()
                    }
                }
            register(R.layout.item_model_setting_force)
                .type("model_force")
                .onBind { holder ->
                    holder.getView<TextView>(R.id.tvDesc)?.text=Spanny()
                        .append("强自律模式时，到达睡眠时间时无论在任何页面",ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                        .append("手机都将自动锁屏",ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                        .append("开始睡眠，且无法再使用白名单以外应用。",ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    holder.getView<TextView>(R.id.tvBottom)?.run {
                        text = StringBuilder()
                            .append("1.开启后请确保页面右上角的【加固权限】全部开启，否则可能导致到时间后无法自动开始睡眠。")
                            .appendLine()
                            .append("2.如果您开启手机的【省电模式】也将有可能导致定时失效。")
                    }
                    val box = holder.getView<ImageCheckBox>(R.id.checkBox)!!
                    // Checked exactly when force mode is active, which is the inverse of the
                    // normal item.
                    box.isChecked=!isNormal
                    box.setAutoChecked(false)
                    box.setOnCheckedListener { _, isChecked ->
                        checkStrict(isChecked)
                    }
                }
            register(R.layout.item_model_setting_normal)
                .type("model_normal")
                .onBind { holder ->
                    holder.getView<TextView>(R.id.tvDesc)?.text=Spanny()
                        .append("普通模式时，到达睡眠时间时需要",ForegroundColorSpan(Color.parseColor("#FF634F44")))
                        .append("手动打开应用点击开始睡眠",ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    val box = holder.getView<ImageCheckBox>(R.id.checkBox)!!
                    box.isChecked=isNormal
                    box.setAutoChecked(false)
                    box.setOnCheckedListener { checkBox, isChecked ->
                        if (isChecked) return@setOnCheckedListener
                        isNormal = true
                        notifyItemChanged("model_normal")
                        notifyItemChanged("model_force")
                        saveSetting()
                    }
                }
            buildLinear()
        }
    }

    private fun saveSetting() {
        // For example, force mode with strict on gives SaveModelBody(true, 1).
        val model = if (isNormal) 0 else 1
        val body = SaveModelBody(isStrict, model)
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.saveModel(body)
            }

            // If the request fails, only a toast shows; the fields keep the values already set
            // before the request.
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // On success the strict item is rebound, and other subscribers are told through
            // EventBus to reload the target.
            binding.brv.notifyItemChanged("model_strict")
            EventBus.getDefault().post(UpdateTargetEvent())
        }
    }

    private fun checkStrict(isChecked: Boolean) {
        // Tapping an already checked force box has no effect, because newValue is false.
        val newValue = isChecked.not()
        if (!newValue) return
        // If permissions are missing, the protection dialog opens and the mode stays unchanged
        // until the user tries again.
        if (newValue && !isPermissionAllowed()) {
            showProtectDialog()
            return
        }
        // Both mode items are rebound so exactly one of them shows as checked.
        isNormal = false
        binding.brv.notifyItemChanged("model_normal")
        binding.brv.notifyItemChanged("model_force")
        saveSetting()
    }

    /**
     * 已经是强自律模式 且 权限没有拿到，就需要弹窗
     */
    private fun checkIsForce() {
        if (!isNormal && !isPermissionAllowed()) {
            // Posting to the root view defers the dialog to the view's message queue instead of
            // showing it straight from the getTarget callback.
            binding.root.post { showProtectDialog() }
        }
    }

    override fun initListener() {

    }

    override fun initData() {

    }
}
