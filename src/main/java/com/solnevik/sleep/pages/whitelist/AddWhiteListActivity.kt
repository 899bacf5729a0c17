/*
 * Lets the user pick installed apps for a whitelist, save the picks and notify the rest of the
 * app. getAppList builds the full list once in holderItems: non-system apps plus any system
 * package listed by WhiteListHelper.getSystems(). Apps whose package name appears in the saved
 * JSON in KVConfig.whiteListAppJson start checked. appItems is the subset shown by the adapter,
 * and searchApp refills it from holderItems with the same AppItem objects, so checks survive
 * across searches. Non-VIP users are limited to one checked app, both when ticking and when
 * saving. A DonateEvent re-runs the VIP check so the bottom bar updates after a purchase.
 */
package com.solnevik.sleep.pages.whitelist

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.UpdateWhiteAppEvent
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityAddWhiteListBinding
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.helpers.WhiteListHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.whitelist.binders.AddAppItemBinder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddWhiteListActivity : ViewBindingActivity<ActivityAddWhiteListBinding>() {

    /**
     * Built lazily, so the loading wrapper is put around the RecyclerView on first use, which is
     * the showLoading call in getAppList.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.recyclerView)
    }

    /**
     * Holds every loaded app and is the source for searching, the VIP limit and saving, whatever
     * the search box currently shows.
     */
    private val holderItems = mutableListOf<AppItem>()
    /**
     * Backing list for appAdapter; after changing it, the adapter must be notified or the
     * RecyclerView shows stale rows.
     */
    private val appItems = mutableListOf<AppItem>()

    private val appAdapter = MultiTypeAdapter(appItems)
    /**
     * Guards searchApp against re-entry while a filter is being applied.
     */
    private val isSearching = AtomicBoolean(false)

    override fun initViewBinding(): ActivityAddWhiteListBinding {
        return ActivityAddWhiteListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Registration is needed for onDonateEvent to receive DonateEvent.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()

        appAdapter.register(
            AppItem::class.java,
            AddAppItemBinder().apply {
                // The handler treats isChecked as the row's current state and stores its inverse.
                // VIP users toggle freely.
                onChecked = { item, isChecked, position ->
                    if (UserHelper.isVip()) {
                        item.isChecked = !isChecked
                        appAdapter.notifyItemChanged(position)
                    } else {
                        val checkedApp = !isChecked
                        if (checkedApp) {
                            // Non-VIP users may only check a single app
                            val checkList = holderItems.filter { it.isChecked }
                            if (checkList.isNotEmpty()) {
                                showVipDialog()
                            } else {
                                item.isChecked = checkedApp
                                appAdapter.notifyItemChanged(position)
                            }
                        } else {
                            item.isChecked = checkedApp
                            appAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        )

        binding.recyclerView.adapter = appAdapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchApp(s?.toString())
            }

        })

        // Runs at view setup so the VIP bar is correct before the list loads.
        checkIsVip()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.btnSave.click {
            checkCanSave()
        }
    }

    override fun initData() {
        getAppList()
    }

    private fun checkIsVip() {
        if (UserHelper.isVip()) {
            binding.bottomBar.gone()
        } else {
            binding.bottomBar.visible()
            binding.tvVipDesc.text = Spanny()
                .append(getString(R.string.add_white_list_desc1), ForegroundColorSpan(Color.parseColor("#996138")))
                .append(getString(R.string.add_white_list_desc2), ForegroundColorSpan(Color.parseColor("#F88282")))
                .append(getString(R.string.add_white_list_desc3), ForegroundColorSpan(Color.parseColor("#996138")))

            binding.btnVip.singleClick {
                // Uses the same "WhiteList" tracking tag as the dialog's right button.
                DonateActivity.start(requireActivity(),trackEvent = "WhiteList" )
            }
        }
    }

    private fun getAppList() {
        // Both lists are cleared before loading, so a repeat call does not duplicate rows.
        holderItems.clear()
        appItems.clear()
        launchWithLoading(false) {
            stateView.showLoading()
            val loadedItems = mutableListOf<AppItem>()
            withContext(Dispatchers.IO) {
                val installedApps = packageManager.getInstalledApplications(0)
                val appItemJson = KVConfig.whiteListAppJson
                // A missing or empty saved JSON gives an empty list, so no app starts checked.
                val checkApps = if (!appItemJson.isNullOrEmpty()) {
                    NetHelper.ktJson.decodeFromString<MutableList<AppItem>>(appItemJson)
                } else {
                    emptyList()
                }
                installedApps.forEach {
                    val pkgName = it.packageName
                    if (!isSystemApp(it)) {
                        val appItem = AppItem(
                            it.loadIcon(packageManager),
                            it.loadLabel(packageManager).toString(),
                            pkgName
                        )
                        // Matching is by package name only. Saved entries for apps that are no
                        // longer installed produce no row and are dropped on the next save.
                        checkApps.forEach { item ->
                            if (item.pkgName == pkgName) {
                                appItem.isChecked = true
                            }
                        }
                        loadedItems.add(appItem)
                    } else {
                        val appName = it.loadLabel(packageManager).toString()
                        LogHelper.debug("appName == $appName")
                        LogHelper.debug("pkgName == $pkgName")
                        // A system app appears only if its package is in this list; all other
                        // system apps are skipped.
                        if (WhiteListHelper.getSystems().contains(pkgName)) {
                            val appItem = AppItem(
                                it.loadIcon(packageManager),
                                it.loadLabel(packageManager).toString(),
                                pkgName
                            )
                            checkApps.forEach { item ->
                                if (item.pkgName == pkgName) {
                                    appItem.isChecked = true
                                }
                            }
                            loadedItems.add(appItem)
                        }
                    }
                }

            }

            // The full list is copied to holderItems and the adapter on the main thread, after the
            // IO block has built it.
            holderItems.addAll(loadedItems)
            appItems.addAll(holderItems)
            stateView.showContent()
            appAdapter.notifyDataSetChanged()
        }
    }

    private fun isSystemApp(appInfo: ApplicationInfo): Boolean {
        // An app counts as system if the FLAG_SYSTEM bit is set or it is an updated system app.
        // Either condition sends it to the getSystems() filter in getAppList.
        return (appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 1 || appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0)
    }

    @Synchronized
    private fun searchApp(key: String?) {
        // afterTextChanged calls this on every edit. A call made while another is still in
        // progress returns at once and leaves the list unchanged.
        if (isSearching.get()) {
            return
        }
        isSearching.set(true)
        // A null or empty query restores the full list and must clear isSearching before
        // returning, or later searches would be ignored.
        if (key.isNullOrEmpty()) {
            appItems.clear()
            appItems.addAll(holderItems)
            appAdapter.notifyDataSetChanged()
            isSearching.set(false)
            return
        }
        appItems.clear()
        // The match is case-insensitive and uses contains, so "map" matches "Google Maps". Items
        // with a null name never match.
        holderItems.filter { it.name?.contains(key, true) == true }
            .also {
                appItems.addAll(it)
                appAdapter.notifyDataSetChanged()
                isSearching.set(false)
            }
    }

    private fun checkCanSave() {
        if (UserHelper.isVip()) {
            saveApps()
        } else {
            val cList = holderItems.filter { it.isChecked }
            // A non-VIP user can end up with more than one checked app, for example from a list
            // saved while VIP. In that case saving shows the VIP dialog, while zero or one checked
            // app saves normally.
            if (cList.size > 1) {
                showVipDialog()
            } else {
                saveApps()
            }
        }
    }

    private fun showVipDialog() {
        val dialog = MWTopCatDialog(this)
        dialog.show()
        dialog.setDialogTitle(getString(R.string.add_white_vip_title))
        val content = Spanny()
            .append(getString(R.string.add_white_list_desc1), ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append(getString(R.string.add_white_list_desc2), ForegroundColorSpan(Color.parseColor("#F88282")))
            .append(getString(R.string.add_white_list_desc3), ForegroundColorSpan(Color.parseColor("#6F594C")))
        dialog.setDialogContent(content)
        dialog.setBtnLeft(getString(R.string.cancel)) {
            dialog.dismiss()
        }
        // The right button text is built from a fixed red "0.8" followed by the discount string.
        val text = Spanny()
            .append("0.8", ForegroundColorSpan(Color.parseColor("#F88282")))
            .append(getString(R.string.add_white_vip_discount), ForegroundColorSpan(Color.parseColor("#6F594C")))

        dialog.setBtnRight(text) {
            DonateActivity.start(requireActivity(),trackEvent = "WhiteList" )
            dialog.dismiss()
        }
        dialog.showVip()
    }

    private fun saveApps() {
        launchWithLoading {
            withContext(Dispatchers.IO) {
                // Only checked items from the full list are serialized, so the saved JSON replaces
                // the previous whitelist entirely. Saving with nothing checked stores an empty
                // list.
                val checkList = holderItems.filter { it.isChecked }

                TrackHelper.onEvent("AddAppNumber", checkList.size.toString())

                val saveJson = NetHelper.ktJson.encodeToString(checkList)
                LogHelper.debug("appItemsJson -- $saveJson")
                KVConfig.whiteListAppJson = saveJson
            }
            // Posted only after the IO block has written the JSON, so listeners that react to the
            // event read the new value.
            postEvent(UpdateWhiteAppEvent())
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        checkIsVip()
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AddWhiteListActivity::class.java))
        }
    }
}
