/*
 * Shows a dialog that the user cannot cancel. It lists permission and protection rows, and each
 * row shows whether its setting is on. Tapping a row opens the matching settings screen. The rows
 * read their checked state inside their onBind lambdas, so the owner calls refreshItems after the
 * user returns from settings. The auto-boot row does nothing by itself and passes its tap to
 * onAutoBootClick.
 */
package com.solnevik.sleep.pages.model

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogProtectBinding
import com.solnevik.sleep.helpers.PowerHelper
import com.solnevik.sleep.helpers.RomUtils
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.pages.wallpaper.ChangeWallpaperActivity
import com.solnevik.sleep.services.LiveWallpaperService
import me.simple.ktx.singleClick
import me.simple.ui.ImageCheckBox
import me.simple.ui.dp2px

@SuppressLint("CheckResult")
class ProtectDialog(context: Context) :
    ViewBindingDialog<DialogProtectBinding>(context) {

    companion object {

        const val reqCode = 111
    }

    /**
     * Set by the owner before the user taps the auto-boot row; while it is null, that tap has no
     * effect.
     */
    var onAutoBootClick: (() -> Unit)? = null

    override fun initViewBinding() = DialogProtectBinding.inflate(layoutInflater)

    override fun initView() {
        // Back presses and outside touches do not close the dialog, so the close icon is the only
        // way out.
        setCancelable(false)
        binding.ivClose.singleClick {
            dismiss()
        }
        buildItems()
    }

    private fun buildItems() {
        binding.brv.run {
            // Removes earlier registrations first, so calling buildItems again does not add
            // duplicate rows.
            clearItems()
            register(R.layout.item_protect_dialog_title).onBind {
                setText(R.id.tvItem, "必选权限")
            }
            register(R.layout.item_protect_dialog).onBind {
                setImage(R.id.ivItem, R.drawable.ic_protect_dialog_wallpaper)
                setText(R.id.tvItem, "壁纸守护")
                setText(R.id.tvDesc, "APP运行更加稳定,防止后台失效")
                // The check reflects whether the live wallpaper is active when the row binds; it
                // is not the result of the tap.
                getView<ImageCheckBox>(R.id.checkBox)?.setChecked(LiveWallpaperService.isLive())
            }.onItemClick {
                ChangeWallpaperActivity.start(context)
            }
            // This row is added only when RomUtils reports that the ROM needs it, so on other
            // phones the list has one row fewer.
            if (RomUtils.isShouldBackPopBand()) {
                register(R.layout.item_protect_dialog).onBind {
                    setImage(R.id.ivItem, R.drawable.ic_protect_dialog_float)
                    setText(R.id.tvItem, "后台弹出界面")
                    setText(R.id.tvDesc, "小米,OPPO,VIVO等手机需要开启此权限")
                    getView<ImageCheckBox>(R.id.checkBox)?.setChecked(
                        RomUtils.isBackgroundStartAllowed(context)
                    )
                }.onItemClick {
                    PermissionUtils.launchAppDetailsSettings()
                }
            }
            register(R.layout.item_protect_dialog).onBind {
                setImage(R.id.ivItem, R.drawable.ic_protect_dialog_float)
                setText(R.id.tvItem, "悬浮窗权限")
                setText(R.id.tvDesc, "将用于自动锁机/自动开始睡眠")
                getView<ImageCheckBox>(R.id.checkBox)?.setChecked(WindowHelper.canShowWindow())
            }.onItemClick {
                // Opens the overlay setting from the current top activity instead of the dialog's
                // own context.
                WindowHelper.openSetting(ActivityUtils.getTopActivity())
            }.divider(size = dp2px(6f).toInt(), grid = false)

            register(R.layout.item_protect_dialog_title).onBind {
                setText(R.id.tvItem, "防异常权限(推荐开启)")
            }
            register(R.layout.item_protect_dialog).onBind {
                setImage(R.id.ivItem, R.drawable.ic_protect_dialog_auto)
                setText(R.id.tvItem, "自启动权限")
                setText(R.id.tvDesc, "APP运行更加稳定,防止后台失效")
                // Unlike the other rows, this checkbox shows the saved KVConfig flag rather than a
                // live system query.
                getView<ImageCheckBox>(R.id.checkBox)?.setChecked(KVConfig.autoBootEnable)
            }.onItemClick {
                onAutoBootClick?.invoke()
            }

            register(R.layout.item_protect_dialog).onBind {
                setImage(R.id.ivItem, R.drawable.ic_protect_dialog_power)
                setText(R.id.tvItem, "关闭电池优化")
                setText(R.id.tvDesc, "APP运行更加稳定,防止后台失效")
                getView<ImageCheckBox>(R.id.checkBox)?.setChecked(PowerHelper.isIgnore())
            }.onItemClick {
                PowerHelper.openSetting(ActivityUtils.getTopActivity())
            }
            buildLinear()
        }
    }

    /**刷新view*/
    fun refreshItems() {
        // Re-binds every row, so each onBind lambda runs again and re-reads its current permission
        // state.
        binding.brv.notifyDataSetChanged()
    }
}
