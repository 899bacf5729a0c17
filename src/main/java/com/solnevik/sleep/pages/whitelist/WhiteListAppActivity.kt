/*
 * Shows the user's whitelisted apps in a four-column grid. The list is read as JSON from KVConfig,
 * decoded off the main thread, and each app gets its icon from the package manager. initView
 * registers the item binder and the EventBus subscription, initData does the first load, and an
 * UpdateWhiteAppEvent reloads the list the same way. Tapping an item starts AppUsageService and
 * then launches that app. The edit button and the empty view's button both open
 * AddWhiteListActivity.
 */
package com.solnevik.sleep.pages.whitelist

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateWhiteAppEvent
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityWhiteListAppBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.whitelist.binders.WhiteListAppItemBinder
import com.solnevik.sleep.services.AppUsageService
import me.simple.ktx.click
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WhiteListAppActivity : ViewBindingActivity<ActivityWhiteListAppBinding>() {

    /**
     * Backing list shared with appAdapter; getApps replaces its contents in place and then
     * notifies, so the adapter keeps the same list instance.
     */
    private val items = mutableListOf<Any>()

    private val appAdapter = MultiTypeAdapter(items)

    /**
     * Lazy, so binding.recyclerView is only read on first use from getApps or showEmptyView, after
     * the binding exists.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .registerEmpty(R.layout.empty_view_white_list)
            .wrapContent(binding.recyclerView)
    }

    override fun initViewBinding() = ActivityWhiteListAppBinding.inflate(layoutInflater)

    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()

        val itemBinder = WhiteListAppItemBinder().apply {
            onItemClick = { item, position ->
                openApp(item)
                TrackHelper.onEvent("WL.LaunchAPP")
            }
        }

        appAdapter.register(itemBinder)


        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = appAdapter
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.ivEdit.click {
            AddWhiteListActivity.start(this)
            TrackHelper.onEvent("WL.AddAPP")
        }
    }

    override fun initData() {
        getApps()
    }

    private fun showEmptyView() {
        // The empty layout is shared, so its text and button are set here each time it is shown.
        stateView.showEmpty().apply {
            view?.findViewById<TextView>(R.id.tvEmptyText)?.text = getString(R.string.white_list_app_empty_text)
            view?.findViewById<View>(R.id.btnEmpty)?.click {
                AddWhiteListActivity.start(requireActivity())
            }
        }
    }

    private fun getApps() {
        val whiteListJson = KVConfig.whiteListAppJson

        // Null or empty stored JSON skips decoding and goes straight to the empty view; JSON
        // holding an empty array decodes to an empty list and reaches the same view further down.
        if (whiteListJson.isNullOrEmpty()) {
            showEmptyView()
            return
        }

        launchWithLoading(false) {
            stateView.showLoading()
            // Decoding and icon lookups run on Dispatchers.IO; the returned list is then handled
            // back on the coroutine's original context, where the views are touched.
            val data = withContext(Dispatchers.IO) {
                val apps = NetHelper.ktJson.decodeFromString<MutableList<AppItem>>(whiteListJson)
                // An app whose lookup throws (since uninstalled) is shown without an icon; the
                // others still get theirs.
                apps.forEach {
                    try {
                        it.pkgName?.let { pkg ->
                            it.icon = packageManager.getApplicationIcon(pkg)
                        }
                    } catch (e: Throwable) {
                        NetHelper.reportError(e)
                    }
                }
                apps
            }

            if (data.isEmpty()) {
                showEmptyView()
            } else {
                stateView.showContent()

                // Clearing before adding makes a reload triggered by an update event replace the
                // grid rather than append to it.
                items.clear()
                items.addAll(data)
                appAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun openApp(item: AppItem) {
        // Items with a null or empty package name do nothing; any exception from starting the
        // service or the activity is reported and shown to the user as a toast.
        if (item.pkgName.isNullOrEmpty()) return
        try {
            AppUsageService.start(App.context)
            startActivity(packageManager.getLaunchIntentForPackage(item.pkgName))
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            showTopToast("打开应用失败")
        }
    }

    /**
     * MAIN thread mode keeps the reload, and the view updates it makes, on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateWhiteAppEvent) {
        getApps()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WhiteListAppActivity::class.java))
        }
    }
}
