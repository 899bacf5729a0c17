/*
 * Drives a two-person dormitory screen: it shows both members' avatars, names, planned and actual
 * sleep times, sleep-result icons, a shared bed view and the days-slept-together count, and runs a
 * VIP gifting flow. The first render uses the DormitoryMainResult passed in the arguments. getData
 * later replaces it on a ChangeBedEvent or one second after a gift payment succeeds. vipData is
 * cached by getVipData and read by both the floating gift window and the present dialog. EventBus
 * registration in initView lets the two @Subscribe handlers react to bed changes and dormitory
 * updates.
 */
package com.solnevik.sleep.pages.dormitory.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.binaryfork.spanny.Spanny
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.databinding.FragmentLoversDormitoryBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.dialogs.LoversDormitoryShareDialog
import com.solnevik.sleep.pages.dormitory.dialogs.PresentVipDialog
import com.solnevik.sleep.pages.dormitory.dialogs.ReceiveVipDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoversDormitoryFragment : ViewBindingFragment<FragmentLoversDormitoryBinding>() {

    /**
     * Read lazily from the arguments and possibly null; getData skips its request when it is null
     * or empty.
     */
    private val dormitoryId by lazy { arguments?.getString(EXTRA_ID) }
    /**
     * Cached result of getGivingVipData, so tapping the floating window after the first load opens
     * the present dialog without another request.
     */
    private var vipData: GivingVipDataResult? = null
    /**
     * Current dormitory snapshot, read by bindViews and the share and present dialogs; it starts
     * from the arguments and is replaced only by a successful getData.
     */
    private var data: DormitoryMainResult? = null
    /**
     * Kept so onDestroy can cancel a post-payment refresh that is still pending.
     */
    private var refreshRunnable: Runnable? = null

    companion object {

        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_DATA = "extra_data"

        /**
         * Both the id and an already loaded main result are passed, so the first render needs no
         * network call; the id is only needed for later refreshes and for the chat screen.
         */
        fun newInstance(dormitoryId: String, data: DormitoryMainResult): LoversDormitoryFragment {
            val args = Bundle()
            args.putString(EXTRA_ID, dormitoryId)
            args.putParcelable(EXTRA_DATA, data)
            val fragment = LoversDormitoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentLoversDormitoryBinding {
        return FragmentLoversDormitoryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Needed for onChangeBedEvent and onUpdateEvent to be delivered to this fragment.
        EventBus.getDefault().registerOnCreate(this)
        this.data = arguments?.getParcelable(EXTRA_DATA)
        binding.bedView.canvasWidth = 278
        binding.bedView.canvasHeight = 393
    }

    override fun initListener() {
        binding.btnChat.singleClick {
            ChumCircleActivity.start(requireActivity(), dormitoryId)
        }
        binding.ivAddUser.singleClick {
            showShareDialog()
        }
        // Both remind buttons send the same request; bindViews decides which one is visible.
        binding.ivRemind1.singleClick {
            remindSleep()
        }
        binding.ivRemind2.singleClick {
            remindSleep()
        }
        binding.viewSleepDays.singleClick {
            showSleepDaysDialog()
        }
    }

    /**
     * Binds the argument data at once, loads gift data only to decide whether the floating window
     * appears (false), then checks whether a VIP gift was received.
     */
    override fun initData() {
        bindViews()
        getVipData(false)
        isGivingVip()
    }

    private fun getData() {
        // Copied into a local val so the null check smart-casts for the request below.
        val dormitoryId = dormitoryId
        if (dormitoryId.isNullOrEmpty()) return
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryMain(dormitoryId)
            }
            // On failure the message is shown and the old data stays on screen.
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            data = resp.data!!
            bindViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the unread dot is current after returning from another
        // screen.
        getUnReadNum()
    }

    private fun getUnReadNum() {
        launchWithLoading(showLoading = false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getCircleUnReadNum()
            }
            if (resp.isFailure()) return@launchWithLoading
            val data = resp.data!!
            binding.ivChatMsg.apply {
                // The dot shows only for a count above zero.
                if (data.num > 0) visible() else gone()
            }
        }
    }

    private fun showPresentVipDialog() {
        PresentVipDialog(requireActivity()).apply {
            show()
            // The dialog is shown before its data arrives; the recipient is the first member whose
            // id differs from the current user, and if there is none the dialog stays unfilled and
            // has no choice handler.
            UserHelper.fetchUser { user ->
                val sendUser = data?.userData?.filter { it.id != user.id }?.firstOrNull() ?: return@fetchUser
                setData(vipData, sendUser)
                onChoice = { item ->
                    showPayDialog(item, sendUser)
                }
            }
        }
    }

    /**
     * Chain: pay type chosen, then a donate order is created, then payment starts; only on payment
     * success is a refresh of both dormitory and gift data scheduled.
     */
    private fun showPayDialog(item: GivingVipDataResult.DonateData, sendUser: DormitoryMainResult.UserData) {
        PayTypeDialog(requireActivity()).apply {
            show()
            onPayClick = { payType ->
                PayHelper.createDonateOrder(
                    baseActivity = requireBaseActivity(),
                    id = item.id,
                    payType = payType,
                    sendId = sendUser.id,
                    onSuccess = { order ->
                        PayHelper.startPay(
                            activity = requireActivity(),
                            data = order,
                            onPayFailure = {
                                showTopToast("支付失败，请重新支付哦")
                                TrackHelper.onEvent("LB.GiveVip.PayFail")
                            },
                            onPaySuccess = {
                                showTopToast("会员赠送成功！")
                                refreshRunnable = Runnable {
                                    getData()
                                    getVipData(false)
                                }
                                binding.root.postDelayed(refreshRunnable!!, 1000)
                                TrackHelper.onEvent("LB.GiveVip.PaySuccess")
                            }
                        )
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a scheduled refresh from running getData or getVipData after the fragment is
        // destroyed.
        binding.root.removeCallbacks(refreshRunnable)
    }

    private fun dismissFloatWindow() {
        // The tag must match the one set in showFloatWindow, or the window would not be found.
        EasyFloat.dismiss("lovers_float_tag")
    }

    private fun showFloatWindow() {
        // Posted to the root view, so the window is created from the message queue rather than
        // inside the current call.
        binding.root.post {
            EasyFloat.with(requireActivity())
                .setTag("lovers_float_tag")
                .setLayout(R.layout.layout_present_vip) {
                    // Tapping the window body goes through getVipData(true), which uses the cache
                    // when present.
                    it.singleClick {
                        TrackHelper.onEvent("LB.GiveVip.Click")
                        getVipData(true)
                    }
                    // The close button is looked up with ?., so a layout without it just has no
                    // close action.
                    it.findViewById<View>(R.id.ivCloseFloat)?.singleClick {
                        dismissFloatWindow()
                    }
                }
                .setSidePattern(SidePattern.RESULT_SIDE)
                .setGravity(
                    Gravity.BOTTOM or Gravity.END,
                    0,
                    -dp2px(140f).toInt()
                )
                .show()
        }
    }

    private fun showShareDialog() {
        LoversDormitoryShareDialog(requireActivity()).apply {
            show()
            setData(data)
            onShare = {

            }
        }
    }

    /**
     * userData[0] always fills the left slot and userData[1] the right. It returns after setting
     * the days count if data is null or has no users, so later indexing of element 0 cannot fail.
     */
    private fun bindViews() {
        val data = this.data ?: return
        binding.apply {
            tvSleepDays.text = "${data.sleepTogetherDays}"
            val userData = data.userData ?: listOf()
            if (userData.isEmpty()) return
            UserHelper.fetchUser { user ->
                val targetUser = userData.filter { it.id != user.id }.firstOrNull() ?: return@fetchUser
                // An admin gets the other member's hall on the right avatar; anyone else gets it
                // on the left avatar.
                if (data.isAdmin == true) {
                    avatarView2.singleClick {
                        VisitHallActivity.start(requireActivity(), targetUser.id)
                    }
                } else {
                    avatarView1.singleClick {
                        VisitHallActivity.start(requireActivity(), targetUser.id)
                    }
                }
            }
            if (userData.size > 1) {
                val leftUser = userData[0]
                val rightUser = userData[1]
                // Example: isAdmin true and the right user awake gives ivRemind2 visible and
                // ivRemind1 hidden; with isAdmin null both comparisons are false and both icons
                // hide.
                ivRemind1.isVisible = !leftUser.isSleeping && data.isAdmin == false
                ivRemind2.isVisible = !rightUser.isSleeping && data.isAdmin == true
            }
            // Beds of every member are merged in list order before being handed to bedView.
            val beds = userData.flatMap { it.bedData }
            bedView.applyDetails(beds)
            val leftUserData = userData[0]
            // With one member the right slot is left untouched and the add-user icon is shown
            // instead.
            if (userData.size > 1) {
                val rightUserData = userData[1]
                ivAddUser.gone()
                avatarView2.loadAvatar(rightUserData.headimgurl, borderSize = dp2px(3f).toInt(), borderColor = Color.WHITE)
                avatarView2.loadBorder(rightUserData.pictureFrame)
                avatarView2.loadMedal(rightUserData.titlePicture)
                tvName2.text = rightUserData.nickName
                if (rightUserData.isVip) {
                    tvName2.setTextColor("#FFEF7E7E")
                }
                tvRightPlanSleepTime.visible()
                // The planned time is shown with a "fall asleep" suffix, then hidden again below
                // while the member is asleep.
                tvRightPlanSleepTime.text = "%s入睡".format(rightUserData.planSleepStartTime)
                if (rightUserData.isSleeping) {
                    // 睡觉中，隐藏计划入睡时间
                    tvRightPlanSleepTime.gone()
                }
                tvRightSleepTime.text = rightUserData.sleepStartTime
                tvRightWakeTime.text = rightUserData.sleepEndTime
                // Status 1 and 2 show both times plus a fail or success icon; 3 shows only the
                // sleep start time and hides the icon; any other value only hides the icon and
                // leaves the time views' visibility as it was.
                when (rightUserData.sleepStatus) {
                    1 -> {
                        tvRightSleepTime.visible()
                        tvRightWakeTime.visible()
                        ivRightSleepStatus.visible()
                        ivRightSleepStatus.setImageResource(R.drawable.ic_lovers_right_fail)
                    }
                    2 -> {
                        tvRightSleepTime.visible()
                        tvRightWakeTime.visible()
                        ivRightSleepStatus.visible()
                        ivRightSleepStatus.setImageResource(R.drawable.ic_lovers_right_success)
                    }
                    3 -> {
                        tvRightSleepTime.visible()
                        ivRightSleepStatus.invisible()
                    }
                    else -> {
                        ivRightSleepStatus.invisible()
                    }
                }
            } else {
                ivAddUser.visible()
            }
            avatarView1.loadAvatar(leftUserData.headimgurl, borderSize = dp2px(3f).toInt(), borderColor = Color.WHITE)
            avatarView1.loadBorder(leftUserData.pictureFrame)
            avatarView1.loadMedal(leftUserData.titlePicture)
            tvName1.text = leftUserData.nickName
            if (leftUserData.isVip) {
                tvName1.setTextColor("#FFEF7E7E")
            }
            tvLeftPlanSleepTime.visible()
            tvLeftPlanSleepTime.text = "%s入睡".format(leftUserData.planSleepStartTime)
            if (leftUserData.isSleeping) {
                // 睡觉中，隐藏计划入睡时间
                tvLeftPlanSleepTime.gone()
            }
            tvLeftSleepTime.text = leftUserData.sleepStartTime.toString()
            tvLeftWakeTime.text = leftUserData.sleepEndTime.toString()

            when (leftUserData.sleepStatus) {
                1 -> {
                    tvLeftSleepTime.visible()
                    tvLeftWakeTime.visible()
                    ivLeftSleepStatus.visible()
                    ivLeftSleepStatus.setImageResource(R.drawable.ic_lovers_left_fail)
                }
                2 -> {
                    tvLeftSleepTime.visible()
                    tvLeftWakeTime.visible()
                    ivLeftSleepStatus.visible()
                    ivLeftSleepStatus.setImageResource(R.drawable.ic_lovers_left_success)
                }
                3 -> {
                    tvLeftSleepTime.visible()
                    ivLeftSleepStatus.invisible()
                }
                else -> {
                    ivLeftSleepStatus.invisible()
                }
            }
        }
    }

    /**
     * With showDialog true and a cached value it opens the dialog with no request. Otherwise it
     * fetches, stores the result, then either opens the dialog or shows or dismisses the floating
     * window by isShow. Failures are silent. Example: initData calls it with false, isShow is
     * true, the window appears; a tap then calls it with true and the cache opens the dialog.
     */
    private fun getVipData(showDialog: Boolean) {
        val data = this.vipData

        if (data != null && showDialog) {
            showPresentVipDialog()
            return
        }
        launchWithLoading(showLoading = false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getGivingVipData()
            }
            if (resp.isFailure()) return@launchWithLoading
            vipData = resp.data
            if (showDialog) {
                showPresentVipDialog()
            } else {
                if (vipData!!.isShow) {
                    showFloatWindow()
                } else {
                    dismissFloatWindow()
                }
            }
        }
    }

    private fun isGivingVip() {
        launchWithLoading(showLoading = false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.isGivingVip()
            }
            if (resp.isFailure()) return@launchWithLoading
            val data = resp.data!!
            // A received gift opens the receive dialog and reloads the user, so the new VIP state
            // reaches the rest of the app.
            if (data.isGiving()) {
                showReceiveVipDialog(data)
                Repo.refreshUser()
            }
        }
    }

    private fun remindSleep() {
        TrackHelper.onEvent("LB.RemindSleep.Click")
        launchWithLoading(showLoading = false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.remindSleep()
            }
            // A failure shows the server message; success shows a fixed confirmation toast.
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            showTopToast("提醒已经送达啦~")
        }
    }

    private fun showReceiveVipDialog(data: IsGivingVipResult) {
        ReceiveVipDialog(requireActivity()).apply {
            show()
            setData(data)
        }
    }

    private fun showSleepDaysDialog() {
        val dialog = CommonAlertDialog()
        // Shown immediately, even after state saving, and the content is filled in a posted block,
        // after the dialog has been added.
        dialog.showNowAllowingStateLoss(parentFragmentManager)
        binding.root.post {
            dialog.setTitle("温馨提示")
            // Explains the two rules behind the day count: days grow only when both partners sleep
            // successfully, and a member leaving or being kicked resets them. The reset warning
            // gets a different colour.
            val spanny = Spanny()
                .append("1.只有情侣双方在睡眠日都成功睡眠才会增加天数哦。\n", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
                .append("2.", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
                .append("其中一方退出或被踢出寝室后，天数将被清零，", ForegroundColorSpan(Color.parseColor("#FFF88282")))
                .append("请谨慎操作。", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
            dialog.setContent(spanny)
            dialog.setRightText("好的", onClick = {
                dialog.dismiss()
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBedEvent(event: ChangeBedEvent) {
        // Any bed change reloads the dormitory and rebinds the views.
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only type 2 is handled: it closes the floating window and finishes the host activity;
        // other types are ignored.
        if (event.type == 2) {
            dismissFloatWindow()
            activity?.finish()
        }
    }

}
