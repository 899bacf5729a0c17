/*
 * Shows a carousel of recommended white-noise items loaded from the network, and plays an item
 * when its play button is tapped or, once auto-play is on, when the carousel settles on it. _items
 * backs a MultiTypeAdapter that is wrapped in an InfiniteScrollAdapter, so every position read
 * from the view is mapped back with getRealPosition before it indexes _items. Loading runs
 * initData, then getData, then checkedPlayingItems, which scrolls to an item MusicHelper already
 * has playing. EventBus handlers toggle, start or stop playback from outside, and canAutoPlay
 * decides whether scrolling alone starts playback.
 */
package com.solnevik.sleep.pages.music.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.FragmentReconmendMusicBinding
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.binders.RecommendItemBinder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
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

/**
 * 推荐白噪音
 */
class RecommendFragment : ViewBindingFragment<FragmentReconmendMusicBinding>() {

    //是否可以自动播放
    private var canAutoPlay = false

    /**
     * The adapter holds this same list, so the code edits it in place and then notifies the
     * adapter rather than replacing it.
     */
    private val _items = mutableListOf<WhiteNoiseResult.DetailsData>()
    private val adapter = MultiTypeAdapter(_items)
    /**
     * The wrapper loops the list, so the view's positions are virtual. getRealPosition turns a
     * virtual position into an index in _items, and getClosestPosition turns an index back into a
     * virtual position.
     */
    private val scrollAdapter = InfiniteScrollAdapter.wrap(adapter)
    /**
     * Lazy because binding.contentView exists only after the view is inflated. It is first touched
     * in getData.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.contentView)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReconmendMusicBinding {
        return FragmentReconmendMusicBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        // Tapping an item's play button runs the same path as the PlayRecordEvent handler.
        adapter.register(
            WhiteNoiseResult.DetailsData::class.java, RecommendItemBinder().apply {
                onPlayBtnClick = { item, _, _ ->
                    onItemPlayClick(item)
                }
            }
        )
        binding.recyclerView.let {
            it.adapter = scrollAdapter
            // The centred item stays at full size and its neighbours shrink down to 0.9 scale
            // around their centres.
            it.setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
            )
            // This fires when the centred item changes. It moves the indicator and may start
            // auto-play.
            it.addOnItemChangedListener { viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int ->
                onItemChanged(viewHolder, adapterPosition)
            }
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    /**
     * Shows the loading overlay, fetches the list on the IO dispatcher and resumes on the
     * fragment's coroutine scope.
     */
    private fun getData() {
        stateView.showLoading()
        launchOnCreate(
            object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Exceptions thrown inside the coroutine, such as network errors or the
                    // non-null assertion below, end up here.
                    NetHelper.showError(exception)
                }
            }
        ) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi
                    .get(0, 1, 500)
            }
            // On a failed response the overlay is removed and the server message is shown. The
            // existing items are kept.
            if (result.isFailure()) {
                stateView.showContent()
                showTopToast(result.msg)
                return@launchOnCreate
            }
            val data = result.data!!.detailsData
            // A null or empty list only shows a toast, and _items is left as it was.
            if (data.isNullOrEmpty()) {
                showTopToast("推荐白噪音怎么是空了呢")
                return@launchOnCreate
            }
            _items.clear()
            _items.addAll(data)
            adapter.notifyDataSetChanged()
            stateView.showContent()
            // The indicator counts real items, not the looped virtual positions.
            binding.indicator.setTotal(data.size)

            //checkPlayingItems
            checkedPlayingItems()
        }
    }

    /**
     *@describe item变化
     */
    private fun onItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        // The indicator always moves, even when auto-play is off.
        val realPosition = scrollAdapter.getRealPosition(adapterPosition)
        binding.indicator.selectedPosition(realPosition)
        if (!canAutoPlay) {
            return
        }
        val data = _items[realPosition]
        // The carousel can settle on the same item more than once, so items already playing or
        // loading are skipped instead of restarting.
        if (data.isPlaying || data.isLoading) {
            return
        }
        postEvent(StopOptEvent())
        if (data.isVip) TrackHelper.onEvent("W.VIPNoise.Click")
        //是不是VIp
        if (data.isVip && !UserHelper.isVip()) {
            EventBus.getDefault().post(AuditionEvent(data))
            return
        }
        // The callback gets the item whose state changed and redraws its row.
        MusicHelper.playRec(data) {
            refreshUI(it)
        }
    }


    /**
     *@describe 刷新UI
     */
    private fun refreshUI(item: WhiteNoiseResult.DetailsData) {
        // Failures are reported instead of thrown. The return inside this inline lambda leaves
        // refreshUI itself.
        runCatching {
            val index = _items.indexOf(item)
            if (index < 0) {
                return
            }
            val rc = binding.recyclerView
            // Only the centred holder is refreshed, and only when it shows this item.
            val position = rc.currentItem
            LogHelper.debug("index = $index")
            LogHelper.debug("position = $position")
            // A refresh for an item that is not centred does nothing here.
            if (scrollAdapter.getRealPosition(position) != index) {
                return
            }
            val holder = rc.getViewHolder(position)
            (holder as? RecommendItemBinder.VH)?.let {
                LogHelper.debug("holder = $holder")
                it.checkState(item)
            }

        }.onFailure {
            NetHelper.reportError(it)
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayClickEvent(event: ClickPlayEvent) {
        // The first key in MusicHelper's playing map has its isPlaying flag flipped. If the map is
        // empty, nothing happens.
        MusicHelper.getPlayingItems().keys.firstOrNull()?.let {
            it.isPlaying = !it.isPlaying
            refreshUI(it)
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayRecordEvent(event: PlayRecordEvent) {
        // Only type 1 is handled. It plays the centred item as if its button were tapped, and the
        // range check covers an empty list.
        if (event.type == 1) {
            val curPosition = binding.recyclerView.currentItem
            val realPosition = scrollAdapter.getRealPosition(curPosition)
            LogHelper.debug("index -- $realPosition")
            if (realPosition < 0 || realPosition>= _items.size) return
            onItemPlayClick(_items[realPosition])
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopRecommendEvent(event: StopRecEvent) {
        //停止推荐播放
        canAutoPlay = false
        // Every item is passed to stopRec, not only the ones playing, and only rows whose flag
        // changed are redrawn.
        _items.forEachIndexed { index, d ->
            if (d.isPlaying) {
                d.isPlaying = false
                adapter.notifyItemChanged(index)
            }
            MusicHelper.stopRec(d)
        }
    }



    /**
     *@describe 播放正在播放item
     */
    private fun checkedPlayingItems() {
        // While MusicHelper has playing items, any matching item is marked playing and scrolled
        // into view. canAutoPlay is set in a posted runnable, so it turns on after the scroll
        // request is queued. If no items are playing, an item found in the record list is scrolled
        // to, but auto-play stays off.
        _items.forEachIndexed { i, d ->
            if (!MusicHelper.getPlayingItems().isNullOrEmpty()) {
                val contains = MusicHelper.getPlayingItems().containsKey(d)
                if (contains) {
                    d.isPlaying = true
                    LogHelper.debug("index - $i")
                    binding.recyclerView.let {
                        it.scrollToPosition(scrollAdapter.getClosestPosition(i))
                        it.post { canAutoPlay = true}
                    }
                }
            } else if (MusicHelper.getRecordPlayingItems().contains(d)) {
                binding.recyclerView.scrollToPosition(scrollAdapter.getClosestPosition(i))
            }
        }
    }

    /**
     * A tap turns on auto-play, so later scrolls play whichever item is centred.
     */
    private fun onItemPlayClick(item: WhiteNoiseResult.DetailsData) {
        //验证vip
        if (item.isVip) {
            TrackHelper.onEvent("W.VIPNoise.Click")
        }
        //是不是VIp
        if (item.isVip && !UserHelper.isVip()) {
            EventBus.getDefault().post(AuditionEvent(item))
        } else {
            canAutoPlay = true
            // StopOptEvent is posted before each playRec call in this class.
            postEvent(StopOptEvent())
            MusicHelper.playRec(item) { rItem ->
                refreshUI(rItem)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels MusicHelper's recommendation task along with the fragment.
        MusicHelper.cancelRecTask()
    }
}
