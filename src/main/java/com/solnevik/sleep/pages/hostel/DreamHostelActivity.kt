/*
 * Runs the dream hostel lobby: a hall view with tip jar, cat and lodger queue, a top bar with coin
 * counts and level progress, and an editing mode for hall decorations. At startup initData checks
 * for an upgrade, calls updateAllDecor (whose getAllDecor callback then fetches hostel data and
 * the lodger queue) and calls getHallDecor to load owned decorations. Decoration edits change
 * isUse flags inside hallDecorResult, and unsaved changes are found by comparing its JSON with
 * cacheHallDecorJson, a snapshot taken on load and after each save. EventBus subscribers refresh
 * coins, hostel data and decorations when other screens post events. The companion field
 * checkedRoomId is shared state marking the lobby as the current room.
 */
package com.solnevik.sleep.pages.hostel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.DressUpEvent
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.HostelDataChangedEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.ShowNapTipsEvent
import com.solnevik.sleep.beans.event.TipsJarEvent
import com.solnevik.sleep.beans.event.UpdateCoinEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import com.solnevik.sleep.beans.resp.activityListResult
import com.solnevik.sleep.beans.resp.allDecorResult
import com.solnevik.sleep.beans.resp.buyAndSaveResult
import com.solnevik.sleep.beans.resp.completeGuideTwoResult
import com.solnevik.sleep.beans.resp.goldNumResult
import com.solnevik.sleep.beans.resp.hostelDataResult
import com.solnevik.sleep.beans.resp.lodgerQueueResult
import com.solnevik.sleep.beans.resp.upgradeResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityDreamHostelBinding
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.doubleClick
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.CashierDeskDialog
import com.solnevik.sleep.pages.dressup.DressUpActivity
import com.solnevik.sleep.pages.hostel.binders.HallDecorItemBinder
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import com.solnevik.sleep.pages.hostel.dialogs.HostelInfoDialog
import com.solnevik.sleep.pages.hostel.dialogs.ReceiveTipDialog
import com.solnevik.sleep.pages.hostel.dialogs.ReceiveTipPop
import com.solnevik.sleep.pages.hostel.dialogs.SwitchRoomDialog
import com.solnevik.sleep.pages.hostel.dialogs.UpgradeDialog
import com.solnevik.sleep.pages.lodger.CheckInListDialog
import com.solnevik.sleep.pages.lodger.HandBookDialog
import com.solnevik.sleep.pages.lodger.LodgerDetailDialog
import com.solnevik.sleep.pages.msg.SystemMsgActivity
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.widgets.guide.PGuide
import com.solnevik.sleep.widgets.guide.StepScene
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DreamHostelActivity : ViewBindingActivity<ActivityDreamHostelBinding>() {

    /**
     * Read lazily from the launching intent; only startGuide sets the extra, so a plain start
     * leaves it false and showGuide returns at once.
     */
    private val isGuide: Boolean by lazy { intent.getBooleanExtra(EXTRA_GUIDE, false) }
    /**
     * Set only when the companion startToStore launches this activity from another context;
     * initView then opens the store right away on top of the lobby.
     */
    private val startToStore: Boolean by lazy { intent.getBooleanExtra(EXTRA_START_TO_STORE, false) }
    /**
     * Only hideTipsPop reads this; it dismisses the pop and clears the field, and does nothing
     * while the field is null.
     */
    private var tipPop: ReceiveTipPop? = null

    /*活动是否已阅读*/
    private var activityIsRead = true

    // 小猫按钮点击次数
    private var catTipsIndex = 0

    /**
     * showCatTips cycles through these in order, one per cat tap, and wraps back to the first
     * after the sixth.
     */
    private val catTipsTexts = arrayListOf(
        R.string.tips_hostel_1,
        R.string.tips_hostel_2,
        R.string.tips_hostel_3,
        R.string.tips_hostel_4,
        R.string.tips_hostel_5,
        R.string.tips_hostel_6
    )

    //小猫文字信息隐藏计时器
    private var hideTipsTimer: CountDownTimer? = null

    /**
     * Bound to this activity on first use, which happens only when showGuide gets past its checks
     * or completeGuideTwo dismisses the guide.
     */
    private val pGuide by lazy { PGuide.with(this) }

    /**
     * True while toggleMenu has collapsed the store and lodger buttons; each call flips it.
     */
    private var isClose = false

    /**
     * 大厅装饰数据
     * 初始化使用
     */
    private var hallDecorList: List<AllHallDecorResult.TypeData> = emptyList()
    /**
     * A new list holding the same elements as hallDecorList from the last successful getAllDecor;
     * resetHallDecor reapplies it to the hall view.
     */
    private var cacheHallDecorList: List<AllHallDecorResult.TypeData> = emptyList()
    /**
     * JSON of hallDecorResult taken when it loads and after each save; showNotSaveDialog compares
     * it with a fresh serialization to detect edits, and resetHallDecor rebuilds the data from it.
     */
    private var cacheHallDecorJson: String? = null
    /**
     * While this is null the activity acts as the lobby: the unread dot may show and a
     * DressUpEvent opens the room switch dialog instead of a room's decor dialog.
     */
    private var roomFragment: RoomFragment? = null
    override fun initViewBinding() = ActivityDreamHostelBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        // Registered here so the @Subscribe methods below start receiving events, including sticky
        // ones, from the moment the screen is created.
        EventBus.getDefault().registerOnCreate(this)
        // Marks the lobby as the current room in the shared companion field; onBackPressed sets
        // the same value again when leaving.
        checkedRoomId = "lobby_holder"
        showGuide()

        if (startToStore) {
            StoreActivity.start(this)
        }

        // Preloads the button sound so the first soundClick can play it.
        SoundPoolHelper.loadSounds("sound_btn")
        // Applies the stored music setting at start: either plays the hostel track and spins the
        // icon, or stops playback and shows the closed icon.
        checkPlaySound()
    }

    override fun initListener() {
        binding.ivBack.soundClick { onBackPressed() }
        binding.ivStore.soundClick {
            StoreActivity.start(this)
        }
        binding.ivSwitchRoom.soundClick { showSwitchDialog(true) }
        binding.viewInfo.soundClick { showInfoDialog() }

        binding.tvGold1.soundClick {
            CurrencyHintDialog.showCatPaw(requireActivity(),"旅店首页")
        }
        binding.tvGold2.soundClick {
            CurrencyHintDialog.showGold(requireActivity(),"旅店首页")
        }
        binding.ivLodger.soundClick {
            TrackHelper.onEvent("ClickGame.gallery.C")
            showHandBookDialog()
        }

        binding.ivLodgerList.soundClick {
            showCheckInListDialog()
        }

        //隐藏大厅按钮
        binding.viewClose.soundClick {
            toggleMenu()
        }
        //大厅装扮
        binding.viewHallDecor.soundClick {
            toggleHallDecor()
        }

        //角色更衣
        binding.viewRoleClothing.soundClick {
            DressUpActivity.start(requireActivity(), "梦境首页")
        }

        //大厅装扮相关点击
        binding.btnReset.soundClick {
            showNotSaveDialog()
        }

        binding.btnSave.soundClick {
            saveHallDecor()
        }

        // Double tapping the scene hides or restores every top-level overlay. It is ignored during
        // decoration editing so the save and reset buttons cannot disappear.
        binding.scrollView.doubleClick {
            if (hallDecorViewIsVisible) return@doubleClick
            toggleAllViewsVisible()
        }

        binding.ivSound.soundClick {
            // Flips the persisted flag first; checkPlaySound then reads the new value to sync the
            // icon and the playback.
            KVConfig.gameMusicIsOpen = !KVConfig.gameMusicIsOpen
            checkPlaySound()
        }

        binding.ivVisit.soundClick {
            VisitListActivity.start(requireActivity(),"旅店首页")
        }

        //消息列表
        binding.ivMsg.soundClick {
            SystemMsgActivity.start(requireActivity())
        }


        // Tapping the tip jar inside the hall view opens the same tip dialog that a TipsJarEvent
        // opens.
        binding.hallView.onTipJarClick = {
            showReceiveTipsDialog()
            SoundPoolHelper.playButton()
        }

        // Tapping the lodger queue opens the check-in list, the same dialog as the ivLodgerList
        // button but with its own tracking event.
        binding.hallView.onLodgerViewClick = {
            TrackHelper.onEvent("ClickGame.list.C")
            showCheckInListDialog()
            SoundPoolHelper.playButton()
        }

        binding.hallView.onCatClick = {
            showCatTips()
            SoundPoolHelper.playButton()
        }

    }

    /*小猫提示语*/
    private fun showCatTips() {
        TrackHelper.onEvent("ClickGameAnimal")
        // The wrap check comes before the read so the index always stays within the list. For
        // example, after the sixth tap the index is 6, so the next tap resets it to 0 and shows
        // the first text again.
        if (catTipsIndex >= catTipsTexts.size) {
            catTipsIndex = 0
        }
        val stringResId = catTipsTexts[catTipsIndex]
        val text = getString(stringResId)
        binding.hallView.setCatTipText(text)
        catTipsIndex++
        startHideTipsTimer()
    }

    private fun startHideTipsTimer() {
        hideTipsTimer?.cancel()
        // Cancelling the previous timer first gives each tap a full 5 seconds; the ticks every
        // second do nothing and only onFinish hides the bubble.
        hideTipsTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.hallView.goneCatTip()
            }
        }
        hideTipsTimer?.start()
    }

    /**
     * checkUpgrade and the two decoration loads start together; hostel data and the lodger queue
     * load only after getAllDecor succeeds, through the callback in updateAllDecor.
     */
    override fun initData() {
        checkUpgrade()
        updateAllDecor()
        getHallDecor()
    }

    private fun getHostelData(showLoading: Boolean = true) {
        // A failed response shows its message as a toast and leaves the current views as they are.
        launchWithLoading(showLoading) {
            val respResult = withContext(Dispatchers.IO) { hostelDataResult() }
            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
            // A successful response is assumed to always carry data.
            val result = respResult.data!!
            // Posted sticky so subscribers that register later still get the latest hostel state;
            // the views here are bound right after.
            EventBus.getDefault().postSticky(HostelDataChangedEvent(result))
            bindViews(result)
        }
    }

    private fun bindViews(data: HostelResult) {
        hostelData = data

        binding.tvGold1.text = data.goldNum.toString()
        binding.tvGold2.text = data.tipNum.toString()
        // The level is shown with an Lv prefix, so level 4 reads Lv4.
        binding.tvLevel.text = "Lv%s".format(data.level)

        // The bar covers only the current level's experience band. With nowMinExp 100, nextMinExp
        // 300 and exp 160, max is 200 and progress is 60, so the bar is 30% full.
        val max = data.nextMinExp - data.nowMinExp
        val progress = data.exp - data.nowMinExp
        binding.pbLevel.max = max.toInt()
        binding.pbLevel.progress = progress.toInt()

        // hostelData was just set from data, so this is data.receiveTip.
        bindTipView(hostelData?.receiveTip)

        visibleGuestIsRead()
    }

    private fun visibleGuestIsRead() {
        // 在其他房间
        if (roomFragment != null) {
            binding.ivLodgerUnRead.gone()
            return
        }

        if (hostelData?.guestIsRead == false) {
            binding.ivLodgerUnRead.visible()
        } else {
            binding.ivLodgerUnRead.gone()
        }
    }

    private fun bindTipView(data: HostelResult.ReceiveTip?) {
        // The hourly tip output goes into the jar label; if the tip or its outputNum is null,
        // format writes the word null before the suffix.
        val tipLabel = "%s/小时".format(data?.outputNum)
        binding.hallView.setTipJarText(tipLabel)
    }

    /**
     * The latest result from bindViews; it is null until the first fetch succeeds, so the info and
     * tip dialogs do nothing before then.
     */
    private var hostelData: HostelResult? = null

    private fun showSwitchDialog(showLobby: Boolean) {
        TrackHelper.onEvent("ClickRoom")
        TrackHelper.onEvent("G.ChangeRoom.Show", "Game Home")
        // showLobby is passed on to the dialog; onDressUpEvent passes false when in the lobby, so
        // the user must pick an actual room.
        val dialog = SwitchRoomDialog.newInstance(showLobby)
        dialog.show(supportFragmentManager)
        // Picking a room opens RoomActivity for that room's id; this activity stays underneath.
        dialog.onItemClick = { item, _ ->
            TrackHelper.onEvent("G.ChangeRoom.Click", "Game Home")
            goToRoom(item)
        }
    }

    private fun goToRoom(item: RoomResult) {
        RoomActivity.start(this, item.id)
    }

    private fun hideLobbyViews() {
        binding.ivSwitchRoom.gone()
        binding.ivLodger.gone()
        binding.ivLodgerUnRead.gone()
        binding.ivLodgerList.gone()
    }

    private fun showLobbyViews() {
        binding.ivSwitchRoom.visible()
        binding.ivLodger.visible()
        binding.ivLodgerList.visible()
        // The unread dot is not forced on but rechecked, so it reappears only if guests are still
        // unread.
        visibleGuestIsRead()
    }

    override fun onBackPressed() {
        // During editing, back goes through the unsaved check, which either just closes editing or
        // asks to save or discard; the activity finishes only outside editing.
        if (hallDecorViewIsVisible) {
            showNotSaveDialog()
            return
        }
        super.onBackPressed()
        // Resets the shared marker so other code sees the lobby as current once this screen
        // closes.
        checkedRoomId = "lobby_holder"
    }

    private fun showInfoDialog() {
        if (hostelData == null) return
        val dialog = HostelInfoDialog.newInstance(hostelData!!)
        dialog.show(supportFragmentManager)
    }

    private fun checkUpgrade() {
        // The empty handler swallows exceptions, so a failed upgrade check is silent, and a
        // failure response returns without a toast, unlike the other requests here.
        val handler = CoroutineExceptionHandler { _, _ ->
        }
        launchOnCreate(handler) {
            val respResult = withContext(Dispatchers.IO) { upgradeResult() }
            if (respResult.isFailure()) {
                return@launchOnCreate
            }
            val result = respResult.data!!
            // Posted before the dialog so other user UI can update to the upgraded state; saving
            // in the dialog then reloads hostel data here.
            EventBus.getDefault().post(UpdateUserUIEvent())
            showUpgradeDialog(result)
        }
    }


    private fun getLodgerQueue() {
        // Runs without a loading overlay; a response without data is ignored quietly while an
        // error response shows a toast.
        launchWithLoading(false) {

            val respResult = withContext(Dispatchers.IO) { lodgerQueueResult() }
            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
            val list = respResult.data ?: return@launchWithLoading
            binding.hallView.addLodgerQueueViews(list)
        }
    }

    private fun testLodgerQueue() {
        val list = mutableListOf<LodgerQueueResult>()
        repeat(9) {
            list.add(
                LodgerQueueResult(
                    it.toLong(),
                    null, null, null, null, null, null,
                    "https://cdn.example/d5d2de08d2054337be2826bf91b04305.png",
                    null, null, null, null
                )
            )
        }
        binding.hallView.addLodgerQueueViews(list)
    }

    private fun showUpgradeDialog(data: UpgradeHostelResult) {
        val dialog = UpgradeDialog.newInstance(data)
        // Showing with state loss allowed lets the dialog appear even if the response arrives
        // after the activity has saved its state.
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        dialog.onSaveClick = {
            getHostelData()
        }
    }

    /**
     * 显示新手引导
     */
    private fun showGuide() {
        // The guide shows only for a startGuide launch, and only if canShowGuideTwo allows it; a
        // missing user does not block it.
        if (!isGuide) {
            return
        }
        val user = UserHelper.getUser()
        if (user != null) {
            if (!user.canShowGuideTwo()) {
                return
            }
        }
        // The listener is set before the curtain is added, so when the guide layout inflates, its
        // next button is wired to completeGuideTwo.
        pGuide.showStep(StepScene.open().also { stepScene ->
            stepScene.onFinishInflateListener = {
                it.findViewById<View>(R.id.btnNext)?.singleClick {
                    completeGuideTwo()
                }

                findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }

            stepScene.addCurtain(R.layout.layout_guide_5)
        })
    }

    /**
     * On success it closes the guide, posts completion and nap-tip events for other screens, then
     * finishes, so a guide launch returns to the previous screen; on failure the guide stays open
     * with a toast.
     */
    internal fun completeGuideTwo() {
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) { completeGuideTwoResult() }
            if (respResult.respIsFail()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }

            TrackHelper.onEvent("FinishNewGameCourse")
            // 步骤2完成,dismiss步骤
            pGuide.dismiss()
            //  步骤2完成
            postEvent(GuideCompleteEvent())

            // 显示小睡提示
            postEvent(ShowNapTipsEvent())
            finish()
        }
    }

    private fun hideTipsPop() {
        if (tipPop == null) return
        tipPop!!.dismiss()
        tipPop = null
    }

    private fun showReceiveTipsDialog() {
        // Does nothing until hostel data with a receiveTip has loaded; after collecting, hostel
        // data is fetched again so the coin counts and jar label update.
        val tip = hostelData?.receiveTip ?: return
        TrackHelper.onEvent("ClickMoney")
        val dialog = ReceiveTipDialog.newInstance(tip)
        dialog.show(supportFragmentManager)
        dialog.onReceive = {
            getHostelData()
        }
    }

    fun hideButtons() {
        binding.ivBack.gone()
        binding.viewInfo.gone()
        binding.ivSwitchRoom.gone()
        binding.tvGold1.gone()
        binding.tvGold2.gone()
    }

    fun showButtons() {
        binding.ivBack.visible()
        binding.viewInfo.visible()
        binding.tvGold1.visible()
        binding.tvGold2.visible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateHostelEvent) {
        getHostelData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpEvent(event: DressUpEvent) {
        if (roomFragment != null) {
            roomFragment!!.showDecorDialog()
        } else {
            showSwitchDialog(false)
        }
    }

    private fun showHandBookDialog() {
        HandBookDialog().also {
            it.showNowAllowingStateLoss(supportFragmentManager)
            // Reloads hostel data without the overlay when the handbook closes, so the guest
            // unread flag and coins reflect changes made inside it.
            it.setOnDismissListener {
                getHostelData(false)
            }
        }
    }

    private fun showLodgerDetailDialog() {
        LodgerDetailDialog(this).show()
    }

    private fun showCheckInListDialog() {
        TrackHelper.onEvent("G.Animal.Show")
        CheckInListDialog().also {
            it.showNowAllowingStateLoss(supportFragmentManager)
            // After a check-in the local queue is reloaded and RefreshLodgerEvent tells other
            // subscribers to refresh their lodger data.
            it.onCheckIn = {
                TrackHelper.onEvent("List.stay.C")
                getLodgerQueue()
                postEvent(RefreshLodgerEvent())
            }
        }
    }

    private fun getActivityList() {
        launchWithLoading(false) {
            val respResult = withContext(Dispatchers.IO) { activityListResult() }
            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
            val result = respResult.data!!
            // Only an explicit true counts as read; null is stored as unread.
            activityIsRead = result.isRead == true
        }
    }

    private fun showActivityDialog() {
        TrackHelper.onEvent("A.Active.Show", "Game Home")
        ActivityDialog().also {
            it.showNowAllowingStateLoss(supportFragmentManager)
            it.setOnDismissListener {}
        }
    }

    override fun onDestroy() {
        // Stopping the music and the cat timer here keeps playback and the pending onFinish from
        // outliving the screen.
        super.onDestroy()
        MediaHelper.stop()
        hideTipsTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTipsJarEvent(event: TipsJarEvent) {
        showReceiveTipsDialog()
    }

    //打开或者关闭大厅按钮
    private fun toggleMenu() {
        // When the menu reopens, the unread dot is rechecked instead of forced visible, and the
        // arrow icon swaps to show the next action.
        isClose = !isClose
        binding.viewClose.clearAnimation()
        if (isClose) {
            binding.ivStore.gone()
            binding.ivLodger.gone()
            binding.ivLodgerList.gone()
            binding.ivLodgerUnRead.gone()
            binding.viewClose.setImageResource(R.drawable.ic_hostel_expand_arrow)
        } else {
            binding.ivStore.visible()
            binding.ivLodger.visible()
            binding.ivLodgerList.visible()
            visibleGuestIsRead()
            binding.viewClose.setImageResource(R.drawable.ic_hostel_close_arrow)
        }
    }

    // 获取全部大厅装饰,初始化用户饰品
    private fun getAllDecor(block: () -> Unit = {}) {
        // Uses the default loading overlay. On success it applies all decorations to the hall
        // view, runs block (which loads hostel data and the queue), then stores the list and a
        // separate list copy for reset.
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) { allDecorResult() }
            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }

            val data = respResult.data!!
            binding.hallView.apply(data)
            block()

            hallDecorList = data.hallDecorationData ?: emptyList()
            cacheHallDecorList = hallDecorList.toMutableList()
        }
    }

    //大厅装扮

    //大厅装饰页面是否可见
    private var hallDecorViewIsVisible = false

    //大厅装扮按钮点击
    private fun toggleHallDecor() {

        // Each call flips between editing and normal mode, so callers such as saving and resetting
        // rely on editing being open when they call it.
        hallDecorViewIsVisible = !hallDecorViewIsVisible

        // 曝光
        if (hallDecorViewIsVisible) TrackHelper.onEvent("IN.Avatar.Show")

        // 显示大厅装扮页面,则请求我的饰品
        if (hallDecorViewIsVisible && hallDecorResult == null && !hallDecorIsLoading) {
            getHallDecor()
        }

        // Editing controls and lobby controls switch together in opposite directions; the unread
        // dot again goes through visibleGuestIsRead when leaving editing.
        binding.apply {
            bottomBar.visibility = if (hallDecorViewIsVisible) View.VISIBLE else View.GONE
            btnReset.visibility = if (hallDecorViewIsVisible) View.VISIBLE else View.GONE
            btnSave.visibility = if (hallDecorViewIsVisible) View.VISIBLE else View.GONE
            viewLine.visibility = if (hallDecorViewIsVisible) View.VISIBLE else View.GONE
            viewInfo.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            viewRoleClothing.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            viewHallDecor.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            ivStore.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            ivLodger.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            if (hallDecorViewIsVisible) ivLodgerUnRead.gone() else visibleGuestIsRead()
            ivLodgerList.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            viewClose.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            ivBack.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
            ivSwitchRoom.visibility = if (hallDecorViewIsVisible) View.GONE else View.VISIBLE
        }

    }

    //是否正在加载我的大厅装饰
    private var hallDecorIsLoading = false

    //请求我的大厅装饰数据
    private var hallDecorResult: MyClothesResult? = null
    private fun getHallDecor() {
        // The flag is cleared both in the error callback and as soon as a response arrives, so a
        // failure never blocks the retry in toggleHallDecor.
        hallDecorIsLoading = true
        launchWithLoading(error = { hallDecorIsLoading = false }) {
            val respResult = withContext(Dispatchers.IO) { com.solnevik.sleep.beans.resp.hallDecorResult() }
            hallDecorIsLoading = false

            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }

            hallDecorResult = respResult.data
            // The snapshot is taken before binding, while no isUse flag has been touched, so it
            // matches the server state.
            cacheHallDecorJson = hallDecorResult!!.toJson()
            bindHallDecorView(hallDecorResult)
        }
    }

    /**
     * Holds the items of the selected tab; the adapter wraps this same list, so clear and addAll
     * followed by a notify refresh the row.
     */
    private val hallDecorItems = mutableListOf<MyClothesResult.TypeData.DetailsData>()
    private val hallDecorAdapter = MultiTypeAdapter(hallDecorItems).apply {
        register(MyClothesResult.TypeData.DetailsData::class, HallDecorItemBinder().also {
            it.onItemClick = { item, position ->
                decorOnItemClick(item)
            }
        })
    }

    /**
     * Changing isUse flags here alters hallDecorResult's JSON, which is how showNotSaveDialog
     * later detects unsaved edits.
     */
    private fun decorOnItemClick(item: MyClothesResult.TypeData.DetailsData) {

        // A plain item works as single choice within the visible tab: all items in that tab are
        // unmarked, then the clicked one is marked and drawn.
        if (item.suitList.isEmpty()) {
            // 该分类全部取消选中
            hallDecorItems.forEach {
                it.isUse = false
            }
            // 单选
            item.isUse = true
            binding.hallView.applyOne(item)
        } else {
            // A suit item marks every owned item, across all tabs, whose id is in its suitList.
            // For example, suitList [3, 7] marks items 3 and 7 and leaves others as they were.
            // Each is applied without layout, then a single requestLayout follows.
            val list = hallDecorResult?.typeData?.flatMap { it.detailsData ?: emptyList() }
            val items = list?.filter { item.suitList.contains(it.id) } ?: emptyList()
            items.forEach {
                it.isUse = true
                binding.hallView.applyOne(it, false)
            }
            binding.hallView.requestLayout()
        }
        hallDecorAdapter.notifyDataSetChanged()
        SoundPoolHelper.playButton()

        // 【IN】-装扮点击
        TrackHelper.onEvent("IN.Avatar.Click", currentTypeName)
    }

    // 我的大厅装饰数据初始化
    private fun bindHallDecorView(data: MyClothesResult?) {
        // A null result only shows a debug toast and leaves the editor unbound.
        if (data == null) {
            debugToast("MyClothesResult == null")
            return
        }

        // 饰品分类按钮初始化
        val list = data.typeData?.map { it.name ?: "" } ?: emptyList()

        // 初始化选中装饰
        checkedHallDecorTab(data.typeData ?: emptyList(), 0)
        binding.tabIndicator.checkedPosition = 0

        // 饰品分类按钮点击后更新饰品列表
        binding.tabIndicator.apply {
            setTitles(list)
            // The click handler captures this data, so after resetHallDecor rebinds, tabs read
            // from the rebuilt result.
            onItemClick = { position ->
                checkedHallDecorTab(data.typeData ?: emptyList(), position)
                SoundPoolHelper.playButton()
            }
        }

        // 饰品列表初始化
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            adapter = hallDecorAdapter
        }
    }

    /**
     * Name of the selected tab; sent with the item click tracking event.
     */
    private var currentTypeName = ""

    // 选中装饰
    private fun checkedHallDecorTab(items: List<MyClothesResult.TypeData>, position: Int) {
        // The position indexes the same typeData list that produced the tab titles.
        val list = items[position].detailsData ?: emptyList()
        hallDecorItems.clear()
        hallDecorItems.addAll(list)
        hallDecorAdapter.notifyDataSetChanged()
        currentTypeName = items[position].name ?: ""
    }

    // 保存当前装饰
    private fun saveHallDecor() {
        TrackHelper.onEvent("IN.Avatar.Save")
        // Collects the ids of every item marked in use across all tabs, not only the visible one.
        val useIds = hallDecorResult?.typeData?.flatMap { it.detailsData ?: emptyList() }
            ?.filter { it.isUse }?.map { it.id } ?: emptyList()
        // The first attempt sends no purchase list; the server answers with the ids that still
        // need buying.
        val body = BuyDressUpBody(null, useIds)
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) { buyAndSaveResult(body) }
            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }

            val data = respResult.data!!
            // Items still needing purchase go to the cashier instead of saving; the editor stays
            // open.
            if (data.hasBuy()) {
                // 有需要购买的饰品
                val ids = data.ids ?: emptyList()
                showCashierDeskDialog(ids)
                return@launchWithLoading
            }

            // Success order: snapshot the new state, toast, close editing, then reload all
            // decorations, hostel data and the queue.
            saveSuccess()

            showTopToast("保存成功")
            // 关闭大厅装扮
            toggleHallDecor()
            updateAllDecor()
        }
    }


    private fun saveSuccess() {
        // After this the current serialization equals the snapshot, so a later back press closes
        // editing without asking.
        cacheHallDecorJson = hallDecorResult?.toJson()
    }

    // 显示收银台
    private fun showCashierDeskDialog(shouldBuyIds: List<Int>) {
        val cashierDeskDialog = CashierDeskDialog(requireActivity())
        cashierDeskDialog.show()

        // 获取需要购买的饰品信息
        val list = hallDecorResult?.typeData?.flatMap { it.detailsData ?: emptyList() }
            ?: emptyList()
        val data = list.filter {
            shouldBuyIds.contains(it.id)
        }

        // 确认按钮点击,购买+保存
        cashierDeskDialog.setOnSaveClick { selectIds ->
            val updateIds = hallDecorResult?.typeData?.flatMap { it.detailsData ?: emptyList() }
                ?.filter { it.isUse }?.map { it.id }
            buyAndSave(selectIds, updateIds ?: emptyList())
            TrackHelper.onEvent("IN.AvatarBuy.Save")
        }
        cashierDeskDialog.setData(data)
    }

    // 购买并应用各分类中选中状态的饰品(可能包含VIP饰品)
    private fun buyAndSave(shouldBuyIds: List<Int>, updateIds: List<Int>) {
        val body = BuyDressUpBody(shouldBuyIds, updateIds)
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) { buyAndSaveResult(body) }
            if (respResult.needOpenVip()) {
                showHasVipItemDialog()
                return@launchWithLoading
            }
            // 余额不足
            if (respResult.coinNotEnough()) {
                DialogHelper.showCoinNotEnoughDialog(requireActivity(), respResult, "大厅装扮")
                return@launchWithLoading
            }
            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
            val data = respResult.data!!
            // 购买失败，还有需要购买的物品
            if (data.hasBuy()) {
                showTopToast(getString(R.string.need_buy_degress))
                return@launchWithLoading
            }
            saveSuccess()
            showTopToast(getString(R.string.save_success))
            toggleHallDecor()
            updateAllDecor()
        }
    }


    /**
     * The content is two differently colored text parts. Opening VIP goes to the donate screen;
     * either button closes the dialog.
     */
    private fun showHasVipItemDialog() {
        // 【IN】-装扮购买不成功时弹窗触发曝光
        TrackHelper.onEvent("IN.Vip.Show")
        val dialog = CommonAlertDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        dialog.setTitle(getString(R.string.good_tip))

        val spanny = Spanny()
            .append(
                getString(R.string.has_vip_item_desc_1),
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            .append(
                getString(R.string.has_vip_item_desc_2),
                ForegroundColorSpan(Color.parseColor("#F88282"))
            )
        dialog.setContent(spanny)
        dialog.setLeftText(getString(R.string.now_back)) { dialog.dismiss() }
        dialog.setRightText(getString(R.string.target_open_vip)) {
            DonateActivity.start(requireActivity(), "InnAvatar")
            dialog.dismiss()
            // 【IN】-VIP礼包点击
            TrackHelper.onEvent("IN.VipBuy.Click")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        getGoldNum()
    }

    // 获取金币和打赏币数量
    private fun getGoldNum() {
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) { goldNumResult() }

            if (respResult.isFailure()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }

            val data = respResult.data!!
            binding.apply {
                tvGold1.text = data.goldNum.toString()
                tvGold2.text = data.tipNum.toString()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpUpdateEvent(event: DressUpUpdateEvent) {
        updateAllDecor()
    }

    private fun updateAllDecor() {
        // Hostel data and the lodger queue load only after decorations succeed; if getAllDecor
        // fails, neither is requested.
        getAllDecor {
            getHostelData()
            getLodgerQueue()
        }
    }

    // 装扮未保存时询问放弃或保存
    private fun showNotSaveDialog() {
        // Equal serializations mean nothing was changed since the last load or save, so editing
        // just closes without a prompt.
        if (cacheHallDecorJson == hallDecorResult?.toJson()) {
            toggleHallDecor()
            return
        }
        val dialog = DecorNotSaveDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // Discard restores the snapshot; save goes through the normal save, which may still lead
        // to the cashier.
        dialog.onBackClick = {
            resetHallDecor()
            dialog.dismiss()
            SoundPoolHelper.playButton()
        }
        dialog.onSaveClick = {
            saveHallDecor()
            dialog.dismiss()
            SoundPoolHelper.playButton()
        }
    }

    // 恢复到上次保存的大厅装扮
    private fun resetHallDecor() {
        // cacheHallDecorList comes from the last getAllDecor, which runs again after each save, so
        // the hall view returns to the server's state at that time.
        binding.hallView.applyHall(cacheHallDecorList)
        hallDecorList = cacheHallDecorList
        // Rebuilding from the JSON snapshot drops every isUse change made during this edit.
        hallDecorResult = MyClothesResult.fromJson(cacheHallDecorJson)
        // Rebinding resets the tabs and list to the first tab of the restored data.
        bindHallDecorView(hallDecorResult)
        // Closes editing; callers reach this only while editing is open.
        toggleHallDecor()
        // The hall view was reapplied, so the jar label is set again from the last hostel data.
        bindTipView(hostelData?.receiveTip)
    }

    companion object {

        /**
         * Extra keys read lazily by isGuide and startToStore.
         */
        private const val EXTRA_GUIDE = "extra_guide"
        private const val EXTRA_START_TO_STORE = "EXTRA_START_TO_STORE"

        /**
         * 当前展示的房间Id
         * 为lobby_holder则展示DreamHostelActivity
         */
        var checkedRoomId: String = "lobby_holder"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DreamHostelActivity::class.java))
        }

        fun startGuide(context: Context) {
            // Sets the guide extra; showGuide then still checks the user before showing anything.
            context.startActivity(
                Intent(
                    context,
                    DreamHostelActivity::class.java
                ).apply { putExtra(EXTRA_GUIDE, true) })
        }

        /**
         * 如果在大厅，则直接启动商店界面
         *
         * 如果不在大厅，则启动DreamHostelActivity、再启动
         */
        fun startToStore(context: Context) {
            // If the caller is already this activity, the store opens directly, so no second lobby
            // is created.
            if (context is DreamHostelActivity) {
                StoreActivity.start(context)
                return
            }
            context.startActivity(
                Intent(context, DreamHostelActivity::class.java)
                    .apply { putExtra(EXTRA_START_TO_STORE, true) })
        }
    }

    /**
     * Tracks the double tap state; true means overlays are showing.
     */
    private var allViewsIsVisible = true
    /**
     * Only views that goneAllViews hid are kept here, so restoring brings back exactly those and
     * leaves views hidden for other reasons alone.
     */
    private val goneViews = mutableSetOf<View>()

    private fun toggleAllViewsVisible() {
        allViewsIsVisible = !allViewsIsVisible
        if (allViewsIsVisible) {
            visibleAllViews()
        } else {
            goneAllViews()
        }
    }

    private fun visibleAllViews() {
        // Makes each remembered view visible again and then empties the set for the next hide.
        goneViews.forEach {
            it.visible()
        }

        goneViews.clear()
    }

    private fun goneAllViews() {
        // Only direct children of the root are checked; the scroll view is skipped so a double tap
        // on it can still restore everything.
        val viewGroup = binding.root
        for (v in viewGroup.children) {
            if (v.id == R.id.scrollView) continue
            if (v.visibility == View.VISIBLE) {
                goneViews.add(v)
                // Running animations, such as the sound icon's spin, are cleared before the view
                // is hidden.
                v.clearAnimation()
                v.gone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCoinEvent(event: UpdateCoinEvent) {
        getGoldNum()
    }

    private fun checkPlaySound() {
        // The icon, its animation and the playback always switch together, so the icon matches
        // what is heard.
        if (KVConfig.gameMusicIsOpen) {
            binding.ivSound.setImageResource(R.drawable.ic_hostel_sound_ringing)
            animSoundIcon()
            MediaHelper.play(R.raw.sound_hostel)
        } else {
            MediaHelper.stop()
            val iv = binding.ivSound
            iv.clearAnimation()
            iv.setImageResource(R.drawable.ic_hostel_sound_close)
        }
    }

    private fun animSoundIcon() {
        //构造 RotateAnimation对象，这里采用相对于自身中心旋转的模式Animation.RELATIVE_TO_SELF
        val mRotateAnimation = RotateAnimation(
            0f, 359f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f
        )

        mRotateAnimation.duration = 15000 //动画播放周期,单位毫秒
        mRotateAnimation.repeatCount =
            Animation.INFINITE //动画循环播放次数，Animation.INFINITE表示无限循环播放
        mRotateAnimation.interpolator = LinearInterpolator()//线性均匀播放
        val iv = binding.ivSound
        // Clearing first keeps repeated calls from stacking animations on the icon.
        iv.clearAnimation()
        //让ImageView控件开始播放动画
        iv.startAnimation(mRotateAnimation)
    }
}
