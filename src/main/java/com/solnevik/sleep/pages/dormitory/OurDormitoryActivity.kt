/*
 * Shows one dormitory's main page, using the id passed to start. getData loads the dormitory
 * through launchWithLoading and hands the result to bindViews, which fills the header and level
 * progress, refills the shared member list and starts the full-egg animation when rewards are
 * waiting. Tapping the egg starts the award flow: eggClick plays the hammer animation and calls
 * getAward, then bindAwardViews times checkShowAwardDialog, which stops both animations before
 * opening a dialog. EventBus events reload the data or close the page, and onResume refreshes the
 * unread mark on the roommate-circle button.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.event.RemoveDormitoryMemberEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GetDormitoryAwardResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.ActivityOurDormitoryBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import com.solnevik.sleep.pages.dormitory.binders.OurDormitoryMemberItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryAwardDialog
import com.solnevik.sleep.pages.dormitory.dialogs.InviteJoinDormitoryDialog
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.widgets.hostel.MaterialType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import me.simple.itemdecor.divider
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 宿舍主页
 */
@Deprecated("")
class OurDormitoryActivity : ViewBindingActivity<ActivityOurDormitoryBinding>() {

    /**
     * Can be null or empty when the extra is missing, so every method that uses it with !! checks
     * isNullOrEmpty first.
     */
    private val dormitoryId by lazy {
        intent.getStringExtra(EXTRA_ID)
    }

    /**
     * Stays null until the first successful load; eggClick then counts zero rewards and the invite
     * dialog gets a null password.
     */
    private var dormitoryInfo: DormitoryMainResult? = null

    /**
     * The adapter wraps this same list, so bindViews changes it in place and notifies the adapter
     * instead of setting a new list.
     */
    private val memberItems = mutableListOf<Any>()
    private val memberAdapter = MultiTypeAdapter(memberItems)

    override fun initViewBinding(): ActivityOurDormitoryBinding {
        return ActivityOurDormitoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Needed so that onUpdateEvent and onRemoveMemberEvent receive events.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()

        // A member with a null id becomes an empty string, which goToVisitHall ignores.
        val itemBinder = OurDormitoryMemberItemBinder().apply {
            onItemClick = { item, position ->
                goToVisitHall(item.id ?: "")
            }
        }
        memberAdapter.register(DormitoryMainResult.UserData::class.java, itemBinder)
        binding.rvMember.adapter = memberAdapter
        binding.rvMember.layoutManager = LinearLayoutManager(this)
        // Adds a 12dp gap between member rows.
        binding.rvMember.divider(0, dp2px(12f).toInt())

        // The star animation plays as soon as the page opens, without waiting for data.
        playSVG("svg/egg_star.svga", binding.ivStar)
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.ivChumCircle.click {
            TrackHelper.onEvent("ClickRoommateCircle")
            ChumCircleActivity.start(this, dormitoryId)
        }
        binding.ivDormitoryList.click {
            TrackHelper.onEvent("ClickBedroomBuilding")
            DormitoryBuildingActivity.start(this)
        }
        binding.ivDormitoryInfo.click {
            DormitoryInfoActivity.start(this, dormitoryId)
        }
        binding.ivInvite.click {
            TrackHelper.onEvent("BedroomInviteFriends")
            showInviteDialog()
        }
        binding.ivEgg.click {
            eggClick()
        }
        binding.tvLevel.click {
            showLevelTipPop()
        }
        binding.ivAward.click {
            DormitoryAwardsActivity.start(this)
        }
        binding.ivDormitoryShop.click{
            DormitoryShopActivity.start(this)
            TrackHelper.onEvent("B.shopClick")
        }
        binding.ivWeekPaper.click{
            DormitoryWeekPaperActivity.start(this,dormitoryId)
            TrackHelper.onEvent("B.WeeklyClick")
        }
        binding.ivPackage.click{
            DormitoryPackageActivity.start(this)
            TrackHelper.onEvent("PacksackClick","寝室页面进入")
        }
    }

    override fun initData() {
        getData()
    }

    private fun goToVisitHall(userId: String) {
        if (userId.isEmpty()) {
            return
        }
        // Opening your own hall is skipped; if no user is stored, the comparison is false and any
        // non-empty id opens the hall.
        if (userId == UserHelper.getUser()?.id) {
            // 如果是自己，什么都不做，不跳转
            return
        }
        VisitHallActivity.start(requireActivity(), userId, "寝室成员列表")
    }

    private fun getData() {
        if (dormitoryId.isNullOrEmpty()) {
            return
        }
        // The request runs on the IO dispatcher, and the views are bound after withContext
        // returns.
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryMain(dormitoryId!!)
            }

            // On failure the message is shown and the views keep their earlier content.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // Assumes that a response that did not fail always has data.
            bindViews(result.data!!)
        }
    }

    private fun bindViews(data: DormitoryMainResult) {
        dormitoryInfo = data

        binding.tvTitle.text = data.name
        // For example, 3 current and 6 maximum members give "寝室成员(3/6)".
        binding.tvMemberNum.text = String.format("寝室成员(%s/%s)", data.userNowNum, data.userMaxNum)
        // A null level shows as "Lv0".
        binding.tvLevel.text = String.format("Lv%s", (data.level ?: 0).toString())
        // Defaults are a maximum of 100 and progress 0 when the server leaves them out.
        binding.viewProgress.max = data.maxProgress ?: 100
        binding.viewProgress.progress = data.nowProgress ?: 0

        // Only admins see the invite button.
        binding.ivInvite.visibility = if (data.isAdmin == true) View.VISIBLE else View.GONE

        // The whole list is replaced on each load, so a removed member disappears after getData
        // runs again.
        memberItems.clear()
        memberItems.addAll(data.userData ?: emptyList())
        memberAdapter.notifyDataSetChanged()

        // Any positive reward count, such as 1, switches the egg to the full animation.
        if ((data.progressRewardNum ?: 0) > 0) {
            //有奖励
            playSVG("svg/egg_full.svga", binding.ivEgg)
        }
    }

    private fun showInviteDialog() {
        if (dormitoryId.isNullOrEmpty()) {
            return
        }
        // The dialog is shown before setData is called.
        val dialog = InviteJoinDormitoryDialog(this)
        dialog.show()

        dialog.setData(dormitoryId!!, dormitoryInfo?.password)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    private fun showAwardDialog(guest: GuestResult) {
        val dialog = DormitoryAwardDialog(this)
        dialog.show()
        dialog.setData(guest)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only type 2 closes this page; all other types are ignored here.
        if (event.type == 2) {
            finish()
        }
    }

    private fun showLevelTipPop() {
        // A tip popup anchored to the level label, aligned bottom and end, with a transparent
        // background.
        QuickPopupBuilder.with(this)
            .contentView(R.layout.pop_our_dormitory_level_tip)
            .config(
                QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.END).backgroundColor(0)
            )
            .show(binding.tvLevel)
    }

    private fun playSVG(path: String, imageView: SVGAImageView) {
        // The shared parser is set up with this context, then a new parser decodes the asset file;
        // on error the view keeps whatever it showed before.
        SVGAParser.shareParser().init(this)
        SVGAParser(this).decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                imageView.setVideoItem(videoItem)
                imageView.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    /**
     * startTime is the moment of the tap, and bindAwardViews uses it to time the dialog.
     */
    private fun getAward(startTime: Long) {
        if (dormitoryId.isNullOrEmpty()) {
            return
        }
        val body = TakeDormitoryAwardBody(dormitoryId!!)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.takeAward(body)
            }

            // On failure only the hammer stops; the egg keeps its current animation.
            if (result.isFailure()) {
                binding.ivHammer.stopAnimation(true)
                showTopToast(result.msg)
                return@launchWithLoading
            }

            bindAwardViews(result.data!!, startTime)
        }
    }

    private fun bindAwardViews(data: GetDormitoryAwardResult, startTime: Long) {
        // Only the first reward is shown; an empty or null list returns with both animations still
        // running.
        val guest = data.rewardData?.firstOrNull() ?: return
        // If the request took longer than 1700 ms, the dialog opens at once; if it returned after,
        // say, 500 ms, the dialog waits another 1700 ms and opens about 2200 ms after the tap.
        if (System.currentTimeMillis() - startTime > 1700) {
            checkShowAwardDialog(guest)
        } else {
            binding.root.postDelayed({
                // The delayed callback can run after the page is closed, so it checks first.
                if (!isFinishing && !isDestroyed) checkShowAwardDialog(guest)
            }, 1700)
        }
    }

    /**
     * Puts the egg back to its still image and hides the hammer before any dialog opens.
     */
    private fun checkShowAwardDialog(guest: GuestResult) {
        //停止动画
        binding.ivEgg.stopAnimation(true)
        binding.ivHammer.stopAnimation(true)

        binding.ivEgg.setImageResource(R.drawable.ic_our_dormitory_egg)
        binding.ivHammer.gone()

        // Lodger rewards open the lodger dialog, and every other type opens the award dialog.
        if (guest.type != MaterialType.LODGER) {
            showAwardDialog(guest)
        } else {
            ReceiveLodgerDialog(this).also {
                it.show()
                it.setData(guest)
            }
        }
    }

    /**
     * Decodes a sample award response from inline JSON and sends it through bindAwardViews with
     * the current time, so the dialog opens after the 1700 ms wait.
     */
    private fun testShowAwardDialog() {
        val json = Json {
            ignoreUnknownKeys = true
        }
        val data =
            json.decodeFromString<BaseResult<GetDormitoryAwardResult>>("{\n" + "            \"data\": {\n" + "            \"rewardData\": [{\n" + "            \"id\": \"D3A13B17AB\",\n" + "            \"name\": \"清新抹茶\",\n" + "            \"picture\": \"https://cdn.app.example/res/cc2501273e86499091b974cc0c67b559.png\",\n" + "            \"backPicture\": null,\n" + "            \"headPicture\": null,\n" + "            \"materialData\": \"https://cdn.app.example/res/08fd5e5d2a754ceaadc60d8b1585404b.png\",\n" + "            \"sort\": 5,\n" + "            \"describe\": \"\",\n" + "            \"lyContent\": \"\",\n" + "            \"xg\": [],\n" + "            \"wide\": 1125,\n" + "            \"high\": 2436,\n" + "            \"type\": 102,\n" + "            \"num\": 1\n" + "        }]\n" + "        },\n" + "            \"status\": 200,\n" + "            \"msg\": \"\",\n" + "            \"time\": 20.65\n" + "        }"
            ).data!!

        bindAwardViews(data, System.currentTimeMillis())
    }

    private fun eggClick() {
        // Fewer than one waiting reward, including no data loaded yet, shows the explanation
        // dialog instead of smashing.
        if ((dormitoryInfo?.progressRewardNum ?: 0) < 1) {
            showEggTipDialog()
            return
        }
        TrackHelper.onEvent("BedroomReceiveRewards")
        // The hammer starts before the request, so it plays while the network call is running.
        playSVG("svg/hammer.svga", binding.ivHammer)
        getAward(System.currentTimeMillis())
    }

    private fun showEggTipDialog() {
        val content = StringBuilder().apply {
            append("1、每充满一次寝室能量，寝室内所有成员都可砸蛋领取寝室奖励；")
            append("\n")
            append("2、成员成功睡眠即可累计寝室能量，连续睡眠还可以额外累计大量能量~")
        }

        val dialog = CommonAlertDialog()
        dialog.show(supportFragmentManager)
        // The title, text and button are set once the dialog is shown; the button only dismisses
        // it.
        dialog.setOnShowListener {
            dialog.initAlert(
                "内容简介",
                content.toString(),
                "我知道啦",
                {
                    dialog.dismiss()
                })
        }
    }

    /**
     * Runs on every resume, so the unread mark updates after returning from the roommate circle.
     */
    override fun onResume() {
        super.onResume()
        getUnReadNum()
    }

    private fun getUnReadNum() {
        // Runs without a loading indicator; on failure the mark keeps its current state.
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getCircleUnReadNum()
            }

            if (result.isFailure()) {
                return@launchWithLoading
            }

            if (result.data!!.num ?: 0 > 0) {
                binding.ivChumCircleUnRead.visible()
            } else {
                binding.ivChumCircleUnRead.gone()
            }
        }
    }

    private fun loadSVG() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveMemberEvent(event: RemoveDormitoryMemberEvent) {
        // A removed member triggers a full reload of the main data so the list and counts match.
        getData()
    }

    companion object {
        private const val EXTRA_ID = "extra_id"

        @JvmStatic
        fun start(context: Context, id: String) {
            Intent(context, OurDormitoryActivity::class.java).run {
                putExtra(EXTRA_ID, id)
                context.startActivity(this)
            }
        }
    }
}
