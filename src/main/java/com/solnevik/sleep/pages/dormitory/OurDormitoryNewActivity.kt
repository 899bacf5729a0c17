/*
 * Shows one dormitory's main screen: it loads the dormitory summary from the dormitory API using
 * the id from the launch intent, binds the name, level and energy progress, and hosts either a
 * couples fragment or a normal fragment depending on the result. The gift area claims a reward
 * when rewards are pending, shows a dialog for the first reward item, then reloads. Member-removal
 * and follow events also trigger a reload, and each resume refreshes the chat unread badge. mData
 * is written only by getData, so isLovers and giftClick give answers that depend on whether a load
 * has finished.
 */
package com.solnevik.sleep.pages.dormitory

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.event.MoveToSelfEvent
import com.solnevik.sleep.beans.event.RemoveDormitoryMemberEvent
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GetDormitoryAwardResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.ActivityOurDormitoryNewBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryAwardDialog
import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment
import com.solnevik.sleep.pages.dormitory.fragments.NormalDormitoryFragment
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.widgets.hostel.MaterialType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OurDormitoryNewActivity : ViewBindingActivity<ActivityOurDormitoryNewBinding>() {

    companion object {

        private const val EXTRA_ID = "extra_id"

        @JvmStatic
        fun start(context: Context, id: String?) {
            // A null or empty id returns without starting anything. getData and getAward still
            // check the id themselves because it is read back from the intent.
            if (id.isNullOrEmpty()) return

            val intent = Intent(context, OurDormitoryNewActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            context.startActivity(intent)
        }
    }

    private var giftAnimator: ObjectAnimator? = null

    /**
     * Null until the first successful load, then replaced on every reload. LoversChangeBedActivity
     * receives it as it is at click time.
     */
    private var mData: DormitoryMainResult? = null

    /**
     * Read from the intent once, on first access, and reused by every request and child screen.
     */
    val dormitoryId: String? by lazy {
        intent.getStringExtra(EXTRA_ID)
    }

    /**
     * True means the report and award buttons are collapsed. toggleMenu flips this flag before
     * applying it, so the first tap runs the expand branch.
     */
    private var isClose = true

    override fun initViewBinding(): ActivityOurDormitoryNewBinding {
        return ActivityOurDormitoryNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        EventBus.getDefault().registerOnCreate(this)
    }

    override fun initListener() {
        binding.ivBack.soundClick {
            finish()
        }
        binding.btnChat.soundClick {
            TrackHelper.onEvent("ClickRoommateCircle")
            ChumCircleActivity.start(requireActivity(), dormitoryId)
        }
        binding.viewTablet.soundClick {
            DormitoryInfoActivity.start(requireActivity(), dormitoryId)
        }
        binding.tvLevel.soundClick {
        }
        binding.btnAward.soundClick {
            DormitoryAwardsActivity.start(requireActivity())
        }
        binding.btnShop.soundClick {
            DormitoryShopActivity.start(requireActivity())
            TrackHelper.onEvent("B.shopClick")
        }
        binding.btnReport.soundClick {
            DormitoryWeekPaperActivity.start(requireActivity(), dormitoryId)
            TrackHelper.onEvent("B.WeeklyClick")
        }
        binding.ivExpand.soundClick {
            toggleMenu()
        }
        binding.viewGiftFull.soundClick {
            giftClick()
        }
        // Before the first load finishes, isLovers is false, so this opens ChangeBedActivity.
        binding.btnBed.soundClick {
            if (!isLovers()) {
                ChangeBedActivity.start(requireActivity())
            } else {
                LoversChangeBedActivity.start(requireActivity(), mData)
            }
        }
        binding.btnMoveToSelf.soundClick {
            // This activity has no handler for this event; it only broadcasts it on the default
            // bus.
            EventBus.getDefault().post(MoveToSelfEvent())
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        if (dormitoryId.isNullOrEmpty()) return

        launchWithLoading {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryMain(dormitoryId!!) }
            // On failure the message is shown, and the previous mData and views stay as they were.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            mData = result.data
            // Overwrites the id with the intent id, so the fragment and the bed screen get the
            // same id the request used.
            mData!!.id = dormitoryId
            bindViews(mData!!)
        }
    }

    private fun isLovers(): Boolean {
        return mData != null && mData!!.isCouples
    }

    private fun bindViews(data: DormitoryMainResult) {
        binding.tvDormitoryName.text = data.name

        // A null level shows as Lv0. With nowProgress 40 and maxProgress 100 the label reads
        // "40/100". A null max makes the bar range 100, and a null progress sets the bar to 0.
        val level = data.level ?: 0
        binding.tvLevel.text = String.format("Lv%s", level)
        binding.tvProgress.text = String.format("%s/%s", data.nowProgress, data.maxProgress)
        binding.progressBar.maxValue = data.maxProgress ?: 100
        binding.progressBar.setProgressValue(data.nowProgress ?: 0)

        // A pending reward count above zero, for example 2, swaps in the full gift view; zero or
        // null shows the plain icon.
        if ((data.progressRewardNum ?: 0) > 0) {
            startGiftAnim()
        } else {
            stopGiftAnim()
        }
        // For a couples dormitory this branch only hides the unread badge; it never changes the
        // chat and move buttons.
        if (!isLovers()) {
            binding.btnChat.visible()
            binding.btnMoveToSelf.visible()
        } else {
            binding.ivChatMsg.gone()
        }
        // A new fragment instance is built on every bind, so each reload replaces the hosted
        // fragment with one holding the new data. commitNowAllowingStateLoss applies the change
        // synchronously and still runs when a reload lands after state has been saved.
        val fragment = if (isLovers()) {
            LoversDormitoryFragment.newInstance(dormitoryId!!, data)
        } else {
            NormalDormitoryFragment.newInstance(dormitoryId!!, data)
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()

        // On the first resume, getData is usually still in flight, so mData is null and isLovers
        // is false. The unread request is therefore sent even for a couples dormitory.
        getUnReadNum()
    }

    private fun getUnReadNum() {
        if (isLovers()) {
            binding.ivChatMsg.gone()
            return
        }
        launchWithLoading(false) {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getCircleUnReadNum() }
            // A failed unread request leaves the badge as it was.
            if (result.isFailure()) {
                return@launchWithLoading
            }
            // Assumes a successful result carries data. A null count is treated as 0.
            val num = result.data!!.num ?: 0
            // Checks isLovers again because the dormitory data may have loaded while this request
            // was running.
            if (num > 0 && !isLovers()) {
                binding.ivChatMsg.visible()
            } else {
                binding.ivChatMsg.gone()
            }
        }
    }

    private fun toggleMenu() {
        isClose = !isClose
        if (isClose) {
            binding.btnReport.gone()
            binding.btnAward.gone()
            binding.ivExpand.setImageResource(R.drawable.ic_hostel_expand_arrow)
        } else {
            binding.btnReport.visible()
            binding.btnAward.visible()
            binding.ivExpand.setImageResource(R.drawable.ic_hostel_close_arrow)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun giftClick() {
        // A count of zero, a null count, or data that has not loaded yet shows the rules dialog
        // instead of sending a claim.
        if ((mData?.progressRewardNum ?: 0) < 1) {
            showEggTipDialog()
            return
        }
        TrackHelper.onEvent("BedroomReceiveRewards")
        val startTime = System.currentTimeMillis()
        getAward(startTime)
    }

    private fun getAward(startTime: Long) {
        if (dormitoryId.isNullOrEmpty()) return
        val body = TakeDormitoryAwardBody(dormitoryId!!)
        launchWithLoading {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.takeAward(body) }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The reward dialog is shown first. getData then refreshes the progress, level and
            // gift state to reflect the claim.
            bindAwardViews(result.data!!, startTime)
            getData()
        }
    }

    private fun showEggTipDialog() {
        val content = StringBuilder()
            .append("1、寝室能量充满后可提升寝室等级，并且寝室内所有成员可获得一次礼包开启机会，开启礼包后可获得寝室限定奖励；")
            .append("\n")
            .append("2、成员成功睡眠即可获得寝室能量，连续成功睡眠还可额外获得大量寝室能量哦~")

        // Title, content and button are applied in the show listener, after show() has been
        // called.
        val dialog = CommonAlertDialog()
        dialog.show(supportFragmentManager)
        dialog.setOnShowListener {
            dialog.setTitle("提示")
            dialog.setContent(content)
            dialog.setRightText("好的") {
                dialog.dismiss()
            }
        }
    }

    private fun bindAwardViews(data: GetDormitoryAwardResult, startTime: Long) {
        // Only the first reward item is displayed. A null or empty list returns here, so no dialog
        // appears, but getAward still reloads.
        val awardData = data.rewardData.orEmpty().firstOrNull() ?: return
        checkShowAwardDialog(awardData)
    }

    // type 301 is a lodger reward, everything else uses the common award dialog
    private fun checkShowAwardDialog(guest: GuestResult) {
        if (guest.type != MaterialType.LODGER) {
            showAwardDialog(guest)
        } else {
            // As in showAwardDialog, the dialog is shown before its data is set.
            val dialog = ReceiveLodgerDialog(requireActivity())
            dialog.show()
            dialog.setData(guest)
        }
    }

    private fun showAwardDialog(guest: GuestResult) {
        val dialog = DormitoryAwardDialog(this)
        dialog.show()
        dialog.setData(guest)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveMemberEvent(event: RemoveDormitoryMemberEvent) {
        // Any member removal reloads the whole summary and rebuilds the fragment.
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // A follow change triggers the same full reload as a member removal.
        getData()
    }

    /**
     * Runs no animation: it only hides the static gift icon and shows the clickable full-gift
     * view.
     */
    private fun startGiftAnim() {
        binding.ivGift.invisible()
        binding.viewGiftFull.visible()
    }

    /**
     * Reverses startGiftAnim, hiding the full-gift view so its click target goes away.
     */
    private fun stopGiftAnim() {
        binding.ivGift.visible()
        binding.viewGiftFull.gone()
    }

    override fun onDestroy() {
        // Restores the static icon before the activity is destroyed.
        stopGiftAnim()
        super.onDestroy()
    }

}
