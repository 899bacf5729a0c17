/*
 * Shows white-noise items in a four-column grid, lets the user toggle them, and hands the list to
 * MusicHelper for playback. getData loads the items once from whiteNoiseApi, fills _items in
 * place, and then marks any item MusicHelper already reports as playing. A click flips isPlaying
 * and stamps playTime, posts StopRecEvent, and passes the whole list to MusicHelper.playOpt.
 * PlayRecordEvent of type 2 replays the list, and StopOptEvent stops each item. _items is shared
 * with _adapter, so every change is followed by notifyDataSetChanged.
 */
package com.solnevik.sleep.pages.music.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult.DetailsData
import com.solnevik.sleep.databinding.FragmentOptionalMusicBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.binders.OptionalItemBinder

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OptionalFragment : ViewBindingFragment<FragmentOptionalMusicBinding>() {

    private val _items = mutableListOf<DetailsData>()
    /**
     * The adapter holds this exact list, so getData changes it with clear and addAll rather than
     * replacing it.
     */
    private val _adapter = MultiTypeAdapter(_items)
    /**
     * This is lazy because binding only exists after the view is created, and the first access in
     * getData wraps the recycler view.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.recyclerView)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOptionalMusicBinding {
        return FragmentOptionalMusicBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The subscription is made here so the two @Subscribe handlers below can receive events.
        EventBus.getDefault().registerOnCreate(this)
        _adapter.register(OptionalItemBinder { item, _ -> onItemClick(item) })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = _adapter
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    private fun getData() {
        stateView.showLoading()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        launchOnCreate(exceptionHandler) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.get(1, 1, 500)
            }
            // On failure the loading view is swapped for the content view, which still holds
            // whatever items were already loaded, and the server message is shown.
            if (result.isFailure()) {
                stateView.showContent()
                showTopToast(result.msg)
                return@launchOnCreate
            }
            // A null or empty list leaves the old items and the loading view in place, because
            // showContent is never reached.
            val newData = result.data!!.detailsData
            if (newData.isNullOrEmpty()) {
                return@launchOnCreate
            }
            _items.clear()
            _items.addAll(newData)
            _adapter.notifyDataSetChanged()
            stateView.showContent()
            // This runs after the new data is loaded so items already playing in MusicHelper show
            // as on.
            checkedPlayingItems()
        }
    }

    private fun checkedPlayingItems() {
        _items.forEach {
            // A match in either MusicHelper collection sets isPlaying to true, and nothing here
            // sets it back to false.
            if (MusicHelper.getPlayingItems().containsKey(it)) {
                it.isPlaying = true
            }
            if (MusicHelper.getRecordPlayingItems().contains(it)) {
                it.isPlaying = true
            }
        }
        _adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayRecordEvent(event: PlayRecordEvent) {
        when (event.type) {
            // Only type 2 triggers a replay, and every other type is ignored.
            2 -> {
                playItems()
            }
        }
    }

    private fun onItemClick(item: DetailsData) {
        // This check runs before the toggle below, so it tracks clicks on a VIP item that is
        // already on.
        if (item.isVip && item.isPlaying) {
            TrackHelper.onEvent("W.VIPNoise.Click")
        }
        // A non-VIP user tapping a VIP item gets an AuditionEvent, and the item's state is left
        // unchanged.
        if (item.isVip && !UserHelper.isVip()) {
            EventBus.getDefault().post(AuditionEvent(item))
        } else {
            item.isPlaying = !item.isPlaying
            item.playTime = System.currentTimeMillis()
            postEvent(StopRecEvent())
            playItems()
        }
    }

    private fun playItems() {
        // The whole list is passed, not just the clicked item, and the callback refreshes the grid
        // once playOpt calls it.
        MusicHelper.playOpt(_items) {
            _adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendPlayClick(event: StopOptEvent) {
        // Each item goes through stopOpt, and then a single refresh redraws them all.
        _items.forEach {
            MusicHelper.stopOpt(it)
        }
        _adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels MusicHelper's pending work for this list when the fragment is destroyed.
        MusicHelper.cancelOptTask()
    }

}
