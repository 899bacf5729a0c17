/*
 * Shows the signed-in user's nickname and id as a single header row in a list, with a title bar
 * and a logout button that opens a logout dialog. The row is built in initView and rebuilt
 * whenever an UpdateUserUIEvent reaches this activity through the default EventBus, which is why
 * the activity registers itself before building. Other screens open it through the companion start
 * method.
 */
package com.solnevik.sleep.pages.mine

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.databinding.ActivityMineBinding
import com.solnevik.sleep.dialogs.LogoutDialog
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.suYuan2
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineActivity: ViewBindingActivity<ActivityMineBinding>() {

    override fun initViewBinding(): ActivityMineBinding {
        return ActivityMineBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Without this registration onRefreshUIEvent is never called, and the header keeps the
        // values read at first build.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        binding.titleBar.setBack(this)
        binding.titleBar.setBarTitle(getString(R.string.mine_info))

        buildItems()
    }

    override fun initListener() {
        binding.btnLogout.singleClick {
            showLogoutDialog()
        }
    }

    override fun initData() {
    }

    private fun buildItems() {
        // Clearing first means each rebuild, including those from onRefreshUIEvent, starts from an
        // empty list instead of adding to the old items.
        binding.brv.clearItems()

        binding.brv.apply {
            dp2px(23f)
            register(R.layout.item_mine_top).onBind { h ->
                h.setText(R.id.tvUserName, UserHelper.getUser()?.nickName ?: "")
                h.setText(R.id.tvUserId, UserHelper.getUser()?.id ?: "")

                h.getView<TextView>(R.id.textUserName)?.suYuan2()
                h.getView<TextView>(R.id.textUserId)?.suYuan2()
                h.getView<TextView>(R.id.textInfo)?.suYuan2()
            }
        }.buildLinear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    private fun showLogoutDialog() {
        LogoutDialog().showNowAllowingStateLoss(supportFragmentManager)
    }

    /**
     * MAIN mode runs buildItems on the UI thread whatever thread posted the event, since it
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUIEvent(event: UpdateUserUIEvent) {
        buildItems()
    }

    companion object {
        /**
         * This lets Java callers write MineActivity.start(context) without going through
         * Companion; no intent flags are added.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MineActivity::class.java)
            context.startActivity(intent)
        }
    }
}
