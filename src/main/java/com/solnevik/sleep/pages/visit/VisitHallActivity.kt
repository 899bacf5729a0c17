/*
 * Shows another user's hall, looked up by the user id passed in the launch intent, and lets the
 * viewer like it, follow or unfollow its owner, switch rooms and open the owner's profile dialog.
 * Loading fetches the hall on the IO dispatcher, stores the result in the data field and binds it,
 * then fetches the lodgers. Every click handler reads and updates that one data object and rebinds
 * only the views it affects. Background sound follows the game-music setting and is stopped when
 * the screen is destroyed.
 */
package com.solnevik.sleep.pages.visit

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityVisitHallBinding
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.setTextColor
import org.greenrobot.eventbus.EventBus

/**
 * 其他人大厅
 */
class VisitHallActivity : ViewBindingActivity<ActivityVisitHallBinding>() {
    /**
     * The non-null assertion throws if the extra is missing; start() refuses to launch with a null
     * or empty id.
     */
    private val userId by lazy { intent.getStringExtra("userId")!! }

    /**
     * Stays null until getHall succeeds, so each click handler must cope with a null value.
     */
    private var data: OthersHallResult? = null

    override fun initViewBinding() = ActivityVisitHallBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        checkPlaySound()
    }

    override fun initListener() = binding.run {
        ivBack.click { finish() }
        ivLike.click { likeClick() }
        btnFollow.click { followClick() }
        ivSwitchRoom.click { showSwitchRoomDialog() }
        boardContent.click { showUserDialog() }
    }

    override fun initData() {
        getHall()
    }

    /**
     * 获取其他人大厅
     */
    private fun getHall() {
        // On failure the toast is shown and the coroutine returns, so lodgers are fetched only
        // after the hall has been bound.
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getHall(userId)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A successful result is assumed to carry data; a null payload here would throw.
            bindViews(result.data!!)

            getLodger()
        }
    }

    private fun bindViews(data: OthersHallResult) = binding.run {
        // The result is stored first because the like, follow, room and profile handlers all read
        // this field later.
        this@VisitHallActivity.data = data

        bindUserViews(data)
        bindLikeViews(data)
        bindFollowViews(data)

        // Existing children are cleared so that binding again does not stack a second set of
        // decorations on the first.
        hallView.removeAllViews()
        hallView.applyHall(data.hallDecorationData.orEmpty()) // 大厅装饰
        hallView.applyPerson(data.myClothesData.orEmpty())    // 人装饰
        hallView.applyCat(data.catClothesData.orEmpty())      // 猫装饰

        // If receiveTip is null, the formatted text reads "null/小时".
        val tips = String.format("%s/小时", data.receiveTip?.outputNum)
        hallView.setTipJarText(tips)
    }

    private fun bindUserViews(data: OthersHallResult) = binding.run {
        avatarView.loadAvatar(data.headimgurl)       // 头像
        avatarView.loadBorder(data.pictureFrame)     // 头像框
        avatarView.loadMedal(data.titlePicture)      // 勋章
        tvName.text = data.nickName                  // 用户名
        tvId.text = String.format("ID:%s", data.userId)            // ID
        tvLv.text = String.format("Lv.%s", data.level)           // 等级
    }

    private fun bindLikeViews(data: OthersHallResult) = binding.run {
        // The liked state picks both the icon and the count colour, so the two always change
        // together.
        if (data.isZan) {
            ivLike.setImageResource(R.drawable.ic_visit_like)
            tvLikeNum.setTextColor("#F69A9A")
        } else {
            ivLike.setImageResource(R.drawable.ic_visit_unlike)
            tvLikeNum.setTextColor("#D5D5D5")
        }
        tvLikeNum.text = data.zanNum.toString()
    }

    /**
     * 点赞
     */
    private fun likeClick() {
        // Liking is one-way: once liked, further taps do nothing, and nothing here removes a like.
        if (data?.isZan == true) return

        TrackHelper.onEvent("DR.Like.Click")
        // A null data gives an empty user id in the request body.
        val body = UserIdBody(data?.userId ?: "")
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.like(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The count is updated locally instead of refetched, so a count of 5 shows as 6 after
            // a successful like.
            data?.isZan = true
            data?.zanNum = if (data == null) 1 else data!!.zanNum + 1
            binding.likeSvgView.startAnimation()
            data?.let {
                bindLikeViews(it)
            }
        }
    }

    /**
     * 住客
     */
    private fun getLodger() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getLodger(userId)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A successful response with no lodger list leaves the hall without lodgers and shows
            // no message.
            val data = result.data ?: return@launchWithLoading
            binding.hallView.addLodgerQueueViews(data)
        }
    }

    private fun bindFollowViews(data: OthersHallResult?) = binding.run {
        // A null data counts as not followed and shows the follow icon.
        if (data?.isFocus == true) {
            btnFollow.setImageResource(R.drawable.ic_visit_click_unfollow)
        } else {
            btnFollow.setImageResource(R.drawable.ic_visit_click_follow)
        }
    }

    private fun followClick() {
        if (data?.userId.isNullOrEmpty())
            return
        
        // The id is captured before the coroutine starts, so the event posted later names the user
        // who was tapped.
        val userId = data?.userId!!
        val body = UserIdBody(userId)
        // The branch is chosen from the follow state at tap time; each branch flips isFocus only
        // after the server succeeds.
        if (data?.isFocus == true) {
            TrackHelper.onEvent("DR.CancelFollow.Click")
            launchWithLoading(showLoading = false) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.unfollow(body)
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                data?.isFocus = false
                // The FollowEvent broadcasts the change to any EventBus subscribers.
                EventBus.getDefault().post(FollowEvent(false, userId))
                bindFollowViews(data)
            }
        } else {
            TrackHelper.onEvent("DR.Follow.Click")
            launchWithLoading(showLoading = false) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.follow(body)
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                data?.isFocus = true
                EventBus.getDefault().post(FollowEvent(true, userId))
                bindFollowViews(data)
            }
        }
    }

    /**
     * 更换房间
     */
    private fun showSwitchRoomDialog() {
        val rooms = data?.roomsData
        // Without any rooms the tap is ignored and no tracking event is sent.
        if (rooms.isNullOrEmpty())
            return

        TrackHelper.onEvent("DR.ChangeRoom.Click")
        VisitSwitchRoomDialog(this).run {
            show()
            // The tapped room opens the room activity on its page among the unlocked rooms, which
            // are all that activity pages through.
            onItemClick = { room, _ ->
                VisitRoomActivity.start(
                    requireActivity(),
                    data,
                    position = data?.roomsData.orEmpty().filter { it.isUnlock }.indexOf(room)
                )
            }
            // The dialog gets the full room list, locked rooms included, after it has already been
            // shown.
            setData(data?.roomsData ?: emptyList())
        }
    }

    /**
     * 播放声音
     */
    private fun checkPlaySound() {
        // When game music is off, any sound that is already playing is stopped instead of being
        // left to run.
        if (KVConfig.gameMusicIsOpen) {
            MediaHelper.play(R.raw.sound_hostel)
        } else {
            MediaHelper.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Playback is stopped here so the hall sound does not outlive the screen.
        MediaHelper.stop()
    }

    /**
     * 显示用户对话框
     */
    private fun showUserDialog() {
        val userDialog = UserDialog(requireActivity())
        // The dialog is shown before the null check, so with no hall data loaded it opens without
        // any user data set.
        userDialog.show()
        TrackHelper.onEvent("U.Information.Show", mapOf("Enter" to "串门"))
        // The visit button is hidden because the viewer is already visiting this user.
        userDialog.hideVisitBtn()
        userDialog.setData(data ?: return)
        // Follow changes made inside the dialog are copied back into data so that the follow
        // button here stays in step.
        userDialog.onFollow = { isFollow ->
            data?.isFocus = isFollow
            bindFollowViews(data)
        }
    }

    companion object {
        fun start(context: Context, userId: String?, track: String? = null) {
            // An empty or null id shows a toast and no activity is started, which protects the
            // non-null read of userId.
            if (userId.isNullOrEmpty()) {
                showTopToast("用户id为空")
                return
            }
            val intent = Intent(context, VisitHallActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
            // The entry event is tracked only when the caller names a source.
            if (!track.isNullOrEmpty()) {
                TrackHelper.onEvent("DR.Drop.Show", mapOf("Enter" to track))
            }
        }
    }
}
