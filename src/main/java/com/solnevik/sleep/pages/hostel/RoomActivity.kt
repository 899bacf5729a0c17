/*
 * Shows the user's unlocked rooms as swipeable full-screen pages, with the currency counts above
 * them and buttons for switching rooms, decorating and opening the store. initData starts two
 * requests: one fills the two currency counters, and the other fills roomList, installs VpAdapter
 * and jumps to the room id passed to start. The page callback keeps checkedRoomId, the room name
 * and the arrows in step with the selected page, and fragmentMap lets the buttons reach the
 * current page's RoomFragment. Floating views are hidden either one by one for decorating or all
 * at once through toggleAllViewsVisible, and swiping is disabled while they are hidden.
 */
package com.solnevik.sleep.pages.hostel

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.ActivityRoomBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.scrollToNext
import com.solnevik.sleep.ktx.scrollToPre
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.hostel.dialogs.SwitchRoomDialog
import com.solnevik.sleep.pages.store.StoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 以房间作为页面显示,可以切换房间
 */
class RoomActivity : ViewBindingActivity<ActivityRoomBinding>() {

    /**
     * Null when the activity is started without the extra; then no room matches in getRoomList and
     * the pager stays on its first page.
     */
    private val roomId by lazy { intent.getStringExtra(ROOM_ID) }

    /**
     * roomList is the only source for the adapter's item count, the page callback and getFragment,
     * so positions everywhere index this filtered list.
     */
    private val roomList = arrayListOf<RoomResult>()
    /**
     * Keyed by pager position; currentFragment and showDecor read only from this map, so they find
     * nothing for a position whose fragment has not been created yet.
     */
    private val fragmentMap = hashMapOf<Int, RoomFragment>()

    private val switchRoomDialog by lazy {
        SwitchRoomDialog.newInstance()
    }

    /**
     * allViewsIsVisible is the state flipped by toggleAllViewsVisible, and goneViews holds exactly
     * the views goneAllViews hid, so views that were already gone stay gone when the others come
     * back.
     */
    private var allViewsIsVisible = true
    private val goneViews = mutableSetOf<View>()

    /**
     * checkedRoomId lives in the companion, so it is shared by every instance and outlives any one
     * page until onDestroy clears it.
     */
    companion object {

        // The same key is written by start and read by roomId.
        private const val ROOM_ID = "room_id"

        /**
         * 当前选中的房间id
         */
        var checkedRoomId: String = ""

        @JvmStatic
        fun start(
            context: Context,
            roomId: String
        ) {
            context.startActivity(Intent(context, RoomActivity::class.java).apply {
                putExtra(ROOM_ID, roomId)
            })
        }
    }

    override fun initViewBinding() = ActivityRoomBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        EventBus.getDefault().registerOnCreate(this)

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Logged each time a scroll settles, so one swipe gives one event rather than
                    // one per frame.
                    TrackHelper.onEvent("G.ChangeRoom.Click", "Switch")
                }
            }

            override fun onPageSelected(position: Int) {
                // For example, with three rooms, selecting position 2 records the third room's id
                // and name and hides the right arrow.
                val roomResult = roomList[position]
                checkedRoomId = roomResult.id
                setRoomName(roomResult.name ?: "")
                setArrowVisible(position)
            }
        })
    }

    override fun initListener() {
        binding.run {
            ivBack.soundClick { finish() }
            ivSwitchRoom.soundClick { showSwitchRoomDialog() }
            ivStore.soundClick { StoreActivity.start(this@RoomActivity) }
            ivDecor.soundClick {
                showDecor()
                TrackHelper.onEvent("G.Dress.Click")
            }
            ivLeftArrow.soundClick { viewPager.scrollToPre() }
            ivRightArrow.soundClick { viewPager.scrollToNext() }
            tvRoomName.soundClick {
                showRoomEarningPop()
                TrackHelper.onEvent("G.RoomName.Click")
            }
            //点击显示猫爪提示规则
            tvGold1.soundClick {
                CurrencyHintDialog.showCatPaw(
                    requireActivity(),
                    "房间"
                )
            }
            //点击显示猫粮提示规则
            tvGold2.soundClick {
                CurrencyHintDialog.showGold(
                    requireActivity(),
                    "房间"
                )
            }
        }
    }

    /**
     * Both requests run on their own; only the room list shows the loading indicator.
     */
    override fun initData() {
        getHostelData()
        getRoomList()
    }

    /**
     * 设置箭头显示
     */
    private fun setArrowVisible(position: Int) {
        binding.run {
            if (position == 0) {
                ivLeftArrow.gone()
            } else {
                ivLeftArrow.visible()
            }

            // The adapter is always set before a page can be selected. With a single room,
            // position 0 is both first and last, so both arrows are hidden.
            if (position == viewPager.adapter!!.itemCount - 1) {
                ivRightArrow.gone()
            } else {
                ivRightArrow.visible()
            }
        }
    }

    /**
     * 设置房间名
     */
    private fun setRoomName(name: String) {
        binding.tvRoomName.text = name
    }

    /**
     * 获取所有房间信息
     */
    private fun getRoomList() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getRoomList()
            }
            // On failure the previous list and adapter are left as they were.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            //过滤锁定的房间
            val roomList = result.data!!.filter { it.isUnlock }

            this@RoomActivity.roomList.clear()
            this@RoomActivity.roomList.addAll(roomList)

            binding.viewPager.run {
                // ViewPager2 rejects a limit of 0, hence the minimum of 1. With four rooms the
                // limit is 4, so every room page is created and fragmentMap gets an entry for each
                // position.
                offscreenPageLimit = this@RoomActivity.roomList.size.coerceAtLeast(1)

                adapter = VpAdapter(this@RoomActivity)

                //定位到传入的房间
                post {
                    // Runs in a post so the new adapter is attached before setCurrentItem is
                    // called. If no room matches roomId, the pager keeps position 0 and
                    // checkedRoomId is left for onPageSelected to set.
                    this@RoomActivity.roomList.forEachIndexed { index, room ->
                        val targetRoomId = roomId
                        if (targetRoomId == room.id) {
                            checkedRoomId = room.id
                            setCurrentItem(index, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached fragment for a position, so the map and the pager share one instance per
     * page.
     */
    private fun getFragment(position: Int): Fragment {
        var fragment = fragmentMap[position]
        if (fragment != null) {
            return fragment
        }

        val roomData = roomList[position]
        fragment = RoomFragment.newInstance(roomData)

        fragmentMap[position] = fragment
        return fragment
    }

    /**
     * 切换房间
     */
    private fun showSwitchRoomDialog() {
        TrackHelper.onEvent("G.ChangeRoom.Show", "Game Room")
        switchRoomDialog.showNowAllowingStateLoss(supportFragmentManager)
        // The lazily created dialog is reused, and its item listener is set again each time it is
        // shown. The dialog lists locked rooms too, so the room is found in roomList by id.
        switchRoomDialog.onItemClick = { room, _ ->
            TrackHelper.onEvent("G.ChangeRoom.Click", "Game Room")
            val index = roomList.indexOfFirst { it.id == room.id }
            if (index >= 0) {
                // A locked room has no page, so its index is -1 and only the button sound plays.
                checkedRoomId = room.id
                this@RoomActivity.binding.viewPager.setCurrentItem(index, false)
            }
            SoundPoolHelper.playButton()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared id so a later screen does not see this room as selected.
        checkedRoomId = ""
    }

    /**
     * 获取化身小屋的猫爪和猫粮
     */
    private fun getHostelData() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.get()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // goldNum goes to tvGold1, whose tap shows the cat paw rules, and tipNum goes to
            // tvGold2, whose tap shows the gold rules.
            val data = result.data!!
            binding.run {
                tvGold1.text = data.goldNum.toString()
                tvGold2.text = data.tipNum.toString()
            }
        }
    }

    /**
     * 提示弹窗
     */
    private fun showAlertDialog(content: String) {
        // The dialog is shown first, and its title, text and button are set once it reports being
        // shown.
        val alertDialog = CommonAlertDialog()
        alertDialog.show(supportFragmentManager)
        alertDialog.setOnShowListener {
            alertDialog.setTitle("提示")
            alertDialog.setContent(content)
            alertDialog.setRightText("好的") {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * 显示或者隐藏悬浮按钮
     *
     * @param isVisible 是否显示
     * */
    private fun setButtonsVisibility(isVisible: Boolean) {
        binding.run {
            tvGold1.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvGold2.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSwitchRoom.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivDecor.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivBack.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvRoomName.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivStore.visibility = if (isVisible) View.VISIBLE else View.GONE

        }
    }

    private fun showButtons() {
        setButtonsVisibility(true)
        // The arrows are worked out again from the current page rather than all being made
        // visible, so the first and last pages still hide one arrow.
        setArrowVisible(binding.viewPager.currentItem)
    }

    private fun hideButtons() {
        setButtonsVisibility(false)
        binding.ivLeftArrow.gone()
        binding.ivRightArrow.gone()
    }

    private fun currentFragment(): RoomFragment? {
        return fragmentMap[binding.viewPager.currentItem]
    }

    private fun showDecor() {
        val currentItem = binding.viewPager.currentItem
        // With no cached fragment nothing happens. Otherwise swiping and the buttons stay off
        // until the fragment calls back when the decor dialog ends.
        val fragment = fragmentMap[currentItem] ?: return
        binding.viewPager.isUserInputEnabled = false
        hideButtons()
        fragment.showDecorDialog {
            binding.viewPager.isUserInputEnabled = true
            showButtons()
        }
    }

    /**
     * 显示房间收益弹窗
     */
    private fun showRoomEarningPop() {
        currentFragment()?.showRoomEarningPop(binding.tvRoomName)
    }

    /**
     * 领取收益增加金币
     */
    fun startAddCoinAnim(data: List<RewardResult.Reward>?) {
        // A null or empty list does nothing. "TIP" rewards animate beside tvGold2, the tipNum
        // counter, and every other reward id animates beside tvGold1.
        if (data.isNullOrEmpty()) return
        for (reward in data) {
            if (reward.id == "TIP") {
                coinAnim(binding.tvAddGold2, reward.num)
            } else {
                coinAnim(binding.tvAddGold1, reward.num)
            }
        }
    }

    /**
     * 金币
     */
    private fun coinAnim(textView: TextView, addNum: Int) {
        textView.visible()
        // A reward of 30 shows "+ 30". It fades in over 500 ms, stays visible through fillAfter,
        // and is cleared and hidden after 2000 ms.
        textView.text = String.format("+ %s", addNum)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        textView.animation = alphaAnimation
        alphaAnimation.start()
        textView.postDelayed({
            textView.text = ""
            textView.gone()
        }, 2 * 1000L)
    }

    private inner class VpAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * The count is read live from roomList, so it follows the list that getRoomList refilled.
         */
        override fun getItemCount() = roomList.size

        override fun createFragment(position: Int) = getFragment(position)
    }

    /**
     * Delivered on the main thread, where the counters are refreshed by a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateHostelEvent) {
        getHostelData()
    }


    private fun showCurrencyHintDialog(type: Int) {
        // The type is applied after show is called.
        CurrencyHintDialog(requireActivity()).apply {
            show()
            this.setType(type)
        }
    }

    /**
     * Shows or hides the floating views and the room swiping together, as the double tap on a
     * room does; nothing changes when they are already in that state.
     */
    fun toggleDragViewVisible(isVisible: Boolean) {
        // Only acts when the requested state differs from the current one, so calling it twice
        // with the same value has no further effect.
        if (allViewsIsVisible != isVisible) {
            toggleAllViewsVisible()
        }
    }

    /**
     * Flips the stored state first, then hides or restores to match it.
     */
    fun toggleAllViewsVisible() {
        allViewsIsVisible = !allViewsIsVisible
        if (allViewsIsVisible) {
            visibleAllViews()
        } else {
            goneAllViews()
        }
    }

    private fun visibleAllViews() {
        // Only the views recorded by goneAllViews are shown again, and the record is emptied for
        // the next hide.
        goneViews.forEach { it.visible() }
        goneViews.clear()
        binding.viewPager.isUserInputEnabled = true
    }

    private fun goneAllViews() {
        // Only direct children of the root are checked, and the pager is skipped so the room stays
        // on screen. Views already gone are not recorded. clearAnimation stops any running fade,
        // such as a reward label, before the view is hidden.
        binding.root.children.forEach {
            if (it.id != R.id.viewPager) {
                if (it.isVisible) {
                    goneViews.add(it)
                    it.clearAnimation()
                    it.gone()
                }
            }
        }
        binding.viewPager.isUserInputEnabled = false
    }
}
