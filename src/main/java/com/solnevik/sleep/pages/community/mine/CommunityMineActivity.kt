/*
 * Shows a community user's profile page: the user whose id arrives in the intent, or the current
 * user when no id is given. The user id decides `isMine`, which switches buttons and labels in
 * initView and skips the visitor count for other users. initData requests the profile into
 * `userDetail` and fills the views through bindInfoViews. It also builds a ViewPager from
 * `tagItems`. A follow click calls the follow or unfollow API, flips `userDetail.isFocus` and
 * posts a FollowEvent. This activity also receives that event and redraws the follow button.
 */
package com.solnevik.sleep.pages.community.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.CommunityUserResult
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.databinding.ActivityCommunityMineBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.community.follow.CommunityFollowActivity
import com.solnevik.sleep.pages.community.visitor.VisitorHistoryActivity
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity
import com.solnevik.sleep.pages.visit.VisitHallActivity
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 社区：个人主页
*/
class CommunityMineActivity : ViewBindingActivity<ActivityCommunityMineBinding>() {

    /**
     * Read once from the intent on first access. It is null when start was called without an id,
     * which makes this the current user's own page.
     */
    val userId: String? by lazy { intent.getStringExtra(EXTRA_USER_ID) }

    /**
     * Null until getInfo succeeds. It is read by the hostel button and the follow request, and its
     * isFocus is changed by follow clicks and by FollowEvent.
     */
    var userDetail:CommunityUserResult?=null

    /**
     * Source for both the pager's page count and the indicator titles; there is one page per
     * entry.
     */
    private val tagItems = mutableListOf<PostTagResult.DetailsData>()

    override fun initViewBinding() = ActivityCommunityMineBinding.inflate(layoutInflater)

    // 未传用户id时视为自己的主页
    private val isMine get() = userId == null || userId == UserHelper.getUser()?.id

    override fun initView() {
        TrackHelper.onEvent("CM.PersonalPage.Show")
        // Registration is needed for onFollowEvent to receive FollowEvent, including the events
        // this activity posts itself.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        // Pads the toolbar down by the status bar height and returns the insets without consuming
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, windowInset ->
            view.setPadding(0, windowInset.systemWindowInsetTop, 0, 0)
            windowInset
        }
        // Follow and hostel buttons make sense only for another user, and edit profile only for
        // yourself.
        binding.btnFollow.isGone = isMine
        binding.btnGoHostel.isGone = isMine
        binding.btnEditProfile.isVisible = isMine
        if (isMine) {
            binding.textFans.text = "关注我的"
            binding.textFollow.text = "我的关注"

            // The VIP icon opens the donate page only on your own page; on other pages it has no
            // click handler.
            binding.ivVip.singleClick {
                DonateActivity.start(requireActivity(),"Community")
            }
        } else {
            binding.textFans.text = "关注TA的"
            binding.textFollow.text = "TA的关注"
        }
    }

    override fun initListener() {
        //后退
        binding.ivBack.singleClick {
            finish()
        }
        //关注
        binding.btnFollow.singleClick {
            onFollowClick()
            TrackHelper.onEvent("CM.Follow.Click",mapOf("location" to "个人中心"))
        }
        //编辑资料
        binding.btnEditProfile.singleClick {
            PersonalDetailsActivity.start(requireActivity(), 1)
            TrackHelper.onEvent("CM.EditData.Click")
        }
        //前往用户客栈
        binding.btnGoHostel.singleClick {
            // Passes the loaded profile's id, which is null if getInfo has not finished or has
            // failed.
            VisitHallActivity.start(requireActivity(), userDetail?.id,"社区个人中心")
            TrackHelper.onEvent("CM.PersonalInn.Click")
        }
        //我的关注
        binding.viewMyFollow.singleClick {
            // Mode 1 lists whom this user follows and mode 2, below, lists who follows them. On
            // your own page userId may be null here.
            CommunityFollowActivity.start(requireActivity(), userId, 1)
        }
        //关注我的
        binding.viewFollowMe.singleClick {
            CommunityFollowActivity.start(requireActivity(), userId, 2)
        }
        //访客数
        binding.tvVisitorNum.singleClick {
            // Only visible after setVisitorNum runs, which happens only on your own page.
            VisitorHistoryActivity.start(requireActivity())
        }

    }

    override fun initData() {
        //获取个人信息
        getInfo()
        //获取访客数
        getVisitorNum()

        // A single placeholder tag with id -100, so the pager gets one page and the indicator one
        // title.
        tagItems.add(PostTagResult.DetailsData(-100, "全部"))

        // Set after the tag is added, so getItemCount returns 1 from the start.
        binding.viewPager.adapter = VpAdapter(requireActivity())

        // The indicator receives a copy of the names taken now; later changes to tagItems do not
        // reach it.
        IndicatorHelper.applyPostMineIndicator(
            requireActivity(),
            tagItems.map { it.name },
            binding.magicIndicator,
            binding.viewPager
        )

    }

    /**
     * 获取个人信息
     */
    private fun getInfo() {
        // The request runs on the IO dispatcher. On failure a toast shows and the views keep their
        // previous content.
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getUser(userId)
            }
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }

            userDetail=resp.data
            bindInfoViews()
        }
    }



    /**
     * 绑定用户信息
     */
    private fun bindInfoViews(){
        with(binding){
            // Does nothing while userDetail is null, so calling this before the profile loads is
            // harmless.
            userDetail?.run {
                avatarView.loadAvatar(headimgurl)//头像
                avatarView.loadBorder(pictureFrame)//头像框
                tvName.text = nickName      //昵称
                // For example, level 5 becomes "Lv5".
                tvLevel.text = String.format("Lv%s", level)//等级
                // The join date goes through CalendarHelper.getIntervalDay, and the returned day
                // count is shown.
                tvTime.text = String.format("已加入%s天", CalendarHelper.getIntervalDay(createTime))//加入天数
                tvIP.text=String.format("IP:%s",ipName)
                tvLikeNum.text = zanNum.toString()//获赞数
                tvFollowMeNum.text = focusMeNum.toString()//关注我的数量
                tvMyFollowNum.text = myFocusNum.toString()//我的关注数量
                //是否已关注
                if (isFocus) {
                    btnFollow.setImageResource(R.drawable.btn_post_unfollow)
                } else {
                    btnFollow.setImageResource(R.drawable.btn_post_follow)
                }
                //是否是会员
                if (isVip) {
                    ivVip.setImageResource(R.drawable.ic_main_vip)
                } else {
                    ivVip.setImageResource(R.drawable.ic_main_vip_gray)
                }

                // With no other medals, the main medal shows the gray default and its visibility
                // is left unchanged. Otherwise a missing titlePicture hides it, a present one is
                // loaded, and the other medals list is filled.
                if (otherTitlePicture.isNullOrEmpty()) {
                    ivUserMedal.setImageResource(R.drawable.ic_main_medal_gray)//奖章
                }else{
                    if (titlePicture.isNullOrEmpty()) {
                        ivUserMedal.gone()
                    }else{
                        ivUserMedal.visible()
                        ivUserMedal.load(titlePicture)
                    }
                    otherMedalsView.setItems(otherTitlePicture ?: emptyList())
                }

            }
        }
    }

    /**
     * Replaces the placeholder tags with the server's tags, then installs a fresh adapter so the
     * page count is read from the new list size.
     */
    private fun getTags() {
        launchWithLoading(false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostTag()
            }
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            tagItems.clear()
            tagItems.addAll(resp.data?.detailsData ?: emptyList())


            binding.viewPager.adapter = VpAdapter(requireActivity())
        }
    }


    private fun onFollowClick() {
        val tempUserId = userId
        // With no explicit id, for example on your own page where the button is hidden, there is
        // nothing to follow and no request is made.
        if (tempUserId.isNullOrEmpty()) {
            return
        }
        val body = UserIdBody(tempUserId)
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                // A loaded user who is already followed gets unfollow. A null userDetail counts as
                // not followed, so follow is sent.
                if (userDetail?.isFocus == true) {
                    ApiHelper.visitApi.unfollow(body)
                } else {
                    ApiHelper.visitApi.follow(body)
                }
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            // The local state is flipped only after the server accepts. The event posted next
            // reaches onFollowEvent here too, which redraws the button.
            userDetail?.apply {
                isFocus=!isFocus
            }
            //通知关注或取消关注
            EventBus.getDefault().post(FollowEvent(userDetail?.isFocus == true, userDetail?.id))

        }
    }

    /**
     * 监听关注和取消关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // Applies the event's follow state to the loaded profile and rebinds every info view, not
        // just the follow button.
        userDetail?.isFocus=event.isFollow
        bindInfoViews()
    }

    /**
     * 获取访客数
     */
    private fun getVisitorNum() {
        // The visitor count belongs to the current user, so other users' pages skip the request
        // and the label stays hidden.
        if (!isMine) {
            return
        }
        launchWithLoading(false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getVisitorNum()
            }
            // Failures are silent here, unlike getInfo, because this request uses no loading
            // dialog and shows no toast.
            if (resp.isFailure()) {
                return@launchWithLoading
            }

            setVisitorNum(resp.data!!.num)
        }
    }

    /**
     * Under 1 shows a no-visitors message, over 99 is capped at "99+", and anything else shows the
     * number. For example, 150 shows "有99+个新访客来看了你" and 42 shows 42 in the highlight color.
     */
    private fun setVisitorNum(num : Int) {
        with(binding) {
            tvVisitorNum.visible()
            if (num < 1) {
                tvVisitorNum.text = "还没有新的访客哦"
                return
            }
            if (num > 99) {
                tvVisitorNum.text = Spanny()
                    .append(
                        "有",
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    ) // 默认颜色
                    .append(
                        "99+",
                        ForegroundColorSpan(Color.parseColor("#FB9E9E"))
                    ) // 指定颜色
                    .append(
                        "个新访客来看了你",
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    ) // 默认颜色
                return
            }
            tvVisitorNum.text = Spanny()
                .append(
                    "有",
                    ForegroundColorSpan(Color.parseColor("#77A8FF"))
                ) // 默认颜色
                .append(
                    "$num",
                    ForegroundColorSpan(Color.parseColor("#FB9E9E"))
                ) // 指定颜色
                .append(
                    "个新访客来看了你",
                    ForegroundColorSpan(Color.parseColor("#77A8FF"))
                ) // 默认颜色

        }
    }

    private inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Tracks tagItems, so the pager has as many pages as there are tags, which is one after
         * initData.
         */
        override fun getItemCount() = tagItems.size

        /**
         * Every position gets the same fragment for this user id; the position and the tag are not
         * passed on.
         */
        override fun createFragment(position: Int): Fragment =
            MinePostFragment.newInstance(userId)
    }

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * @param activity
         * @param userId 用户id
         */
        @JvmStatic
        fun start(activity: Context, userId: String?) {
            // Passing a null userId opens the current user's own page.
            Intent(activity, CommunityMineActivity::class.java).also {
                it.putExtra(EXTRA_USER_ID, userId)
                activity.startActivity(it)
            }
        }
    }
}
