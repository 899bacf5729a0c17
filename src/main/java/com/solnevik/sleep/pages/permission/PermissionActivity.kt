/*
 * Shows a screen listing the permissions and system settings the app depends on, in three titled
 * sections, with a button beside each entry showing whether it is already granted. The list is
 * cleared and rebuilt in onResume, so each status check runs again whenever the screen returns to
 * the foreground, such as after the user comes back from a settings page. Each content row's bind
 * block reads its own status and passes it to setIsOpen, which styles the button and attaches the
 * row's action only when the item is not yet granted.
 */
package com.solnevik.sleep.pages.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityPermissionBinding
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.PowerHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.reqPermission
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.services.AppUsageService
import me.simple.ktx.click
import me.simple.ktx.setTextColor

class PermissionActivity : ViewBindingActivity<ActivityPermissionBinding>() {

    override fun initViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.ivBack.click { finish() }
    }

    /**
     * Rebuilding here rather than in initView is what makes the buttons reflect changes made on
     * system settings screens while this activity was paused.
     */
    override fun onResume() {
        super.onResume()

        buildRv()
    }

    private fun buildRv() {
        binding.brv.apply {
            // Without clearing first, each resume would append a second full copy of every
            // registered row to the list.
            clearItems()
            register(R.layout.item_permission_title)
                .onBind { holder ->
                    holder.setText(R.id.tvTitle, getString(R.string.permission_1_title))
                }
            register(R.layout.item_permission_desc)
                .onBind { holder ->
                    holder.setText(R.id.tvDesc, getString(R.string.permission_1_desc))
                }
            // Dividers and the bottom space are registered with no bind block, so they only add
            // fixed layout rows.
            register(R.layout.item_permission_divider_5dp)
            register(R.layout.item_permission_content)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.permission_1_item_title))
                    h.setText(R.id.tvDesc, getString(R.string.permission_1_item_desc))
                    // The non-null assertion means every content layout must contain a TextView
                    // with the btnOpen id, or binding throws.
                    val btnOpen = h.getView<TextView>(R.id.btnOpen)!!
                    setIsOpen(btnOpen, WindowHelper.canShowWindow()) {
                        WindowHelper.openSetting(this@PermissionActivity)
                    }
                }

            register(R.layout.item_permission_divider_13dp)
            register(R.layout.item_permission_title)
                .onBind { holder ->
                    holder.setText(R.id.tvTitle, getString(R.string.permission_2_title))
                }
            register(R.layout.item_permission_desc)
                .onBind { holder ->
                    holder.setText(R.id.tvDesc, getString(R.string.permission_2_desc))
                }
            register(R.layout.item_permission_divider_5dp)
            register(R.layout.item_permission_content)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.permission_2_item_title))
                    h.setText(R.id.tvDesc, getString(R.string.permission_2_item_desc))
                    val btnOpen = h.getView<TextView>(R.id.btnOpen)!!
                    setIsOpen(btnOpen, AppUsageService.hasOption()) {
                        AppUsageService.openUsageSettingPage(this@PermissionActivity)
                    }
                }

            register(R.layout.item_permission_divider_13dp)
            register(R.layout.item_permission_title)
                .onBind { holder ->
                    holder.setText(R.id.tvTitle, getString(R.string.permission_3_title))
                }

            // Unlike the first two sections, this title has no description row and no divider
            // before its first content row.
            register(R.layout.item_permission_content)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.permission_3_item1_title))
                    h.setText(R.id.tvDesc, getString(R.string.permission_3_item1_desc))
                    val btnOpen = h.getView<TextView>(R.id.btnOpen)!!
                    setIsOpen(btnOpen, PermissionHelper.hasNotify()) {
                        PermissionHelper.openNotifySetting(this@PermissionActivity)
                    }
                }
            register(R.layout.item_permission_divider_5dp)
            register(R.layout.item_permission_content)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.permission_3_item2_title))
                    h.setText(R.id.tvDesc, getString(R.string.permission_3_item2_desc))
                    val btnOpen = h.getView<TextView>(R.id.btnOpen)!!
                    setIsOpen(btnOpen, PowerHelper.isIgnore()) {
                        PowerHelper.openSetting(this@PermissionActivity)
                    }
                }

            register(R.layout.item_permission_divider_5dp)
            register(R.layout.item_permission_content)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.permission_3_item3_title))
                    h.setText(R.id.tvDesc, getString(R.string.permission_3_item3_desc))
                    val btnOpen = h.getView<TextView>(R.id.btnOpen)!!
                    setIsOpen(btnOpen, PermissionHelper.hasLocation()) {

                        // Location is requested as a runtime permission here rather than through a
                        // settings page; the first callback shows a toast saying location is
                        // needed for weather.
                        reqPermission(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            {
                                showTopToast(getString(R.string.get_weather_require_location_permission))
                            }) {


                        }
                    }
                }

            register(R.layout.layout_bottom_space)
            // Called last so that all the registrations above are in place before the list is laid
            // out.
            buildLinear()
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * Only a true isOpen counts as granted: a null or false status both take the else branch. For
     * example, setIsOpen(btn, null) shows the go-open text in the darker colour with the open
     * background and attaches onClick.
     */
    private fun setIsOpen(btnOpen: TextView, isOpen: Boolean?, onClick: () -> Unit = {}) {
        if (isOpen == true) {
            btnOpen.text = getString(R.string.is_opened)
            btnOpen.setTextColor("#B9B7B0")
            btnOpen.setBackgroundResource(R.drawable.btn_permission_opened)
        } else {
            btnOpen.text = getString(R.string.go_open)
            btnOpen.setTextColor("#6F594C")
            btnOpen.setBackgroundResource(R.drawable.btn_permission_open)
            // The click action is attached only in this branch, so a button that already shows the
            // opened state gets no new action from this call.
            btnOpen.click {
                onClick()
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke start directly on PermissionActivity rather than
         * through its Companion object.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionActivity::class.java))
        }
    }
}
