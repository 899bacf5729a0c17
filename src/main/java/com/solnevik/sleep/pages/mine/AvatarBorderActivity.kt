/*
 * Shows a three-column grid of avatar borders loaded from the server, with an extra first entry
 * meaning no border. getData rebuilds mItems, which backs mAdapter, and puts that entry at index 0
 * ahead of the server list. Tapping index 0 calls takeDownBorder, and any other index opens a
 * detail dialog whose wear action calls wearBorder. After either request succeeds, every isUse
 * flag is reset, the chosen entry is marked, and the user is refreshed through Repo. Any
 * DonateEvent reloads the whole list.
 */
package com.solnevik.sleep.pages.mine

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.resp.AvatarBorderResult
import com.solnevik.sleep.databinding.ActivityAvatarBorderBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.mine.binders.AvatarBorderItemBinder
import com.solnevik.sleep.pages.mine.dialogs.AvatarBorderDetailDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 头像装扮列表
class AvatarBorderActivity : ViewBindingActivity<ActivityAvatarBorderBinding>() {

    /**
     * The adapter reads this list directly, so changes show only after a notify call; once data
     * has loaded, index 0 always holds the no-border entry.
     */
    private val mItems = mutableListOf<AvatarBorderResult.DetailsData>()
    private val mAdapter = MultiTypeAdapter(mItems)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AvatarBorderActivity::class.java))
        }
    }

    override fun initViewBinding() = ActivityAvatarBorderBinding.inflate(layoutInflater)

    override fun initView() {
        TrackHelper.onEvent("HF.Page.Show")
        adaptBar()
        // Registration lets onDonateEvent receive DonateEvent and reload the list.
        EventBus.getDefault().registerOnCreate(this)
        mAdapter.register(
            AvatarBorderResult.DetailsData::class.java,
            AvatarBorderItemBinder().apply {
                // Position 0 is the no-border entry, so tapping it removes the border at once
                // without opening a dialog.
                onItemClick = { _, position ->
                    if (position == 0) {
                        takeDownBorder()
                    } else {
                        showDetailDialog(position)
                    }
                }
            }
        )
        binding.ivBack.click { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    private fun getData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getAvatarBorderList()
            }

            // On failure the list on screen stays unchanged.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A null detailsData becomes an empty list, leaving only the no-border entry, which
            // then counts as in use.
            val netList = result.data!!.detailsData ?: emptyList()
            // The first item stands for wearing no border; it is in use when no other border is
            val defaultData = AvatarBorderResult.DetailsData(
                itemsId = "-1",
                isUse = !netList.any { item -> item.isUse == true }
            )

            mItems.clear()
            mItems.add(0, defaultData)
            mItems.addAll(netList)

            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showDetailDialog(pos: Int) {
        TrackHelper.onEvent("HF.Detail.Show")
        AvatarBorderDetailDialog(requireActivity()).apply {
            show()
            onWearClick = {
                TrackHelper.onEvent("HF.DressUp.Click")
                wearBorder(it)
            }
            // The dialog gets a copy of the list without the no-border entry, so the grid position
            // is shifted down by one. For example, grid position 3 becomes index 2 in the dialog.
            // Removing from the copy leaves mItems unchanged.
            setData(mItems.toMutableList().apply { removeFirst() }, pos - 1)
        }
    }

    private fun wearBorder(item: AvatarBorderResult.DetailsData) {
        // A null or empty id is rejected before any request is sent.
        if (item.itemsId.isNullOrEmpty()) {
            showTopToast("itemsId is null")
            return
        }

        val reqBody = ItemsIdBody(itemsId = item.itemsId)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.useAvatarBorder(reqBody)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // All flags are cleared first, so after the chosen item is set it is the only one
            // marked in use.
            mItems.forEach { it.isUse = false }
            item.isUse = true
            mAdapter.notifyDataSetChanged()

            // The user is refreshed only after the server accepts the change.
            Repo.refreshUser()
        }
    }

    private fun takeDownBorder() {
        // Taking the border off sends a body with a null id.
        val reqBody = ItemsIdBody(itemsId = null)

        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.takeDownAvatarBorder(reqBody)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            mItems.forEach { it.isUse = false }
            // Marking the no-border entry at index 0 shows that no border is worn.
            mItems.first().isUse = true
            mAdapter.notifyDataSetChanged()

            Repo.refreshUser()
        }
    }

    /**
     * Delivered on the main thread, so getData starts its load from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        getData()
    }

}
