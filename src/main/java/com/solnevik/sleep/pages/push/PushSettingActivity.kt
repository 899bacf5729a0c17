/*
 * Shows a push-notification settings screen whose row is a checkbox bound to the server's tip
 * flag. initView registers the row layout and its binder, and initData then fetches the saved
 * config on the IO dispatcher. The binder reads the fetched pushConfig and mirrors the box state
 * into the shared pushBody. Each toggle posts the whole pushBody back to the server and records a
 * tracking event.
 */
package com.solnevik.sleep.pages.push

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.PushConfigResult
import com.solnevik.sleep.databinding.ActivityPushSettingBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ui.ImageCheckBox

class PushSettingActivity : ViewBindingActivity<ActivityPushSettingBinding>() {

    private var pushConfig: PushConfigResult? = null
    /**
     * All five flags start true, and this class changes only tip, so the other four are always
     * sent as true.
     */
    val pushBody: PushConfigBody = PushConfigBody(true, true, true, true, true)
    override fun initViewBinding(): ActivityPushSettingBinding {
        return ActivityPushSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        TrackHelper.onEvent("U.PushSet.Show")
        binding.titleBar.setBarTitle(getString(R.string.push_setting))
        binding.titleBar.setBack(requireActivity())
        buildItems()
    }

    override fun initListener() {
    }

    override fun initData() {
        getData()
    }

    private fun buildItems() {
        binding.brv.apply {
            register(R.layout.item_push_setting)
                .onBind {
                    val values = getString(R.string.push_item_4);
                    setText(R.id.tvItem, values)
                    val box: ImageCheckBox = getView(R.id.imageCheckBox)!!;
                    // Before the fetch finishes pushConfig is null, so the box binds unchecked and
                    // pushBody.tip becomes false.
                    box.isChecked = pushConfig?.tip ?: false;
                    pushBody.tip = box.isChecked
                    box.setOnCheckedListener {
                        _, isChecked ->
                        pushBody.tip = isChecked;
                        // Each toggle sends the full body at once, with no batching of quick
                        // repeated changes.
                        postConfig();
                        trackEvent(isChecked,"小费罐存满提醒");
                    }
                }
        }.buildLinear()
    }


    fun trackEvent(isChecked: Boolean, event: String) {
        if (isChecked) {
            TrackHelper.onEvent("U.PushSet.OpenPush", event)
        } else {
            TrackHelper.onEvent("U.PushSet.ClosePush", event)
        }
    }

    private fun getData() {
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.pushApis.getPushConfig()
            }
            // On failure pushConfig keeps its old value, so the row is not rebound and keeps its
            // current state.
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            pushConfig = resp.data;
            // Rebinding runs onBind again, which now reads the fetched tip value into the box and
            // pushBody.
            binding.brv.notifyDataSetChanged();
        }

    }

    fun postConfig()
    {
        launchWithLoading(false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.pushApis.savePushConfig(pushBody)
            }
            // A failed save only shows the message, while the checkbox and pushBody keep the new
            // value.
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
        }
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PushSettingActivity::class.java))
        }
    }
}
