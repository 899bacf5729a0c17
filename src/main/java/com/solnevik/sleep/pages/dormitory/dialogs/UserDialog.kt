/*
 * Fills a profile dialog with a user's avatar, level, like count, medal progress, four sleep
 * statistics and follow and visit buttons. setData copies a user record into the views and wires
 * the click handlers. The OthersHallResult overload rebuilds that record and then delegates to it.
 * A follow click sends follow or unfollow on the IO dispatcher, then flips the shared popupData
 * flag in place and redraws the icon on Main. The request's job is kept so that detaching the
 * dialog cancels it.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.databinding.DialogUserBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.binders.UserMedalItemBinder
import com.solnevik.sleep.pages.visit.VisitHallActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import org.greenrobot.eventbus.EventBus

class UserDialog(context: Context) : ViewBindingDialog<DialogUserBinding>(context) {

    /**
     * Called after a successful toggle with the new follow state.
     */
    var onFollow: ((Boolean) -> Unit)? = null

    private val medalItems = arrayListOf<String>()
    /**
     * The adapter wraps this same list, so setData refills it in place and then notifies the
     * adapter.
     */
    private val medalAdapter = MultiTypeAdapter(medalItems)

    /**
     * Holds only the most recently launched follow request, which onDetachedFromWindow cancels.
     */
    private var job: Job? = null

    override fun initViewBinding(): DialogUserBinding {
        return DialogUserBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivClose.click {
            dismiss()
        }

        medalAdapter.register(String::class, UserMedalItemBinder())
        binding.rvMedal.adapter = medalAdapter
    }

    /**
     * Each call rebinds the views and replaces the click listeners, so calling it again shows
     * another user.
     */
    fun setData(item: DormitoryMainResult.UserData) {
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.loadMedal(item.titlePicture)

        item.popupData?.let {
            binding.tvLevel.text = "Lv${it.level.orDefault(0)}"
        }

        // Closes the dialog after starting the visit screen so it does not stay over the new page.
        binding.btnVisit.click {
            VisitHallActivity.start(context, item.id)
            dismiss()
        }

        binding.tvName.text = item.nickName
        binding.tvLikeNum.text = item.popupData?.zanNum?.orDefault(0L).toString()

        setFollowState(item.popupData)

        binding.ivFollow.singleClick {
            followClick(item)
        }

        item.popupData?.allTitlePicture?.let {
            // Multiplying before dividing keeps small integer ratios from dropping to zero, for
            // example 3 of 8 gives 300 / 8 = 37.
            val progress = (it.getNum.orDefault(0) * 100) / it.totalNum
            binding.tvMedalProgress.text = "已解锁${it.getNum.orDefault(0)}个,收集进度${progress}%"
        }

        // Clearing first stops medals from an earlier setData call from piling up, and null medal
        // data leaves the list empty.
        medalItems.clear()
        medalItems.addAll(item.popupData?.allTitlePicture?.detailData ?: emptyList())
        medalAdapter.notifyDataSetChanged()

        // Registers the same row layout four times, one per statistic, laid out in a two-column
        // grid.
        binding.rvUserData.apply {
            // 加入记录
            register(R.layout.item_user_dialog_user_data).onBind { h ->
                h.setText(R.id.tvItem, "加入梦境旅店:")
                h.setText(R.id.tvDesc, "${CalendarHelper.getIntervalDay(item.popupData?.userCreateTime)}天")
            }
            // 连续成功睡眠
            register(R.layout.item_user_dialog_user_data).onBind { h ->
                h.setText(R.id.tvItem, "连续成功睡眠:")
                h.setText(R.id.tvDesc, "${item.popupData?.sleepDays}天")
            }
            // 累计成功睡眠
            register(R.layout.item_user_dialog_user_data).onBind { h ->
                h.setText(R.id.tvItem, "累计成功睡眠:")
                h.setText(R.id.tvDesc, "${item.popupData?.sleepTotalDays}天")
            }
            // 最高连续成功睡眠
            register(R.layout.item_user_dialog_user_data).onBind { h ->
                h.setText(R.id.tvItem, "最高连续成功睡眠:")
                h.setText(R.id.tvDesc, "${item.popupData?.sleepMaxDays}天")
            }
        }.buildGrid(2)
    }

    /**
     * Maps the hall response onto UserData field by field so both sources share one rendering
     * path.
     */
    fun setData(data: OthersHallResult) {

        val user = DormitoryMainResult.UserData(
            id = data.userId,
            nickName = data.nickName,
            headimgurl = data.headimgurl,
            pictureFrame = data.pictureFrame,
            titlePicture = data.titlePicture,
            popupData = data.popupData,
            isFocus = data.isFocus
        )
        setData(user)
    }

    private fun followClick(
        userData: DormitoryMainResult.UserData,
    ) {
        // Without popupData there is no follow state to toggle, so the click is ignored.
        val popupData = userData.popupData ?: return
        if (userData.id.isNullOrEmpty()) {
            // 没有用户 ID 时不处理
            return
        }

        // Network or parsing failures thrown inside the coroutine are reported here instead of
        // crashing the app.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }

        val body = UserIdBody(userData.id)
        val scope = CoroutineScope(Dispatchers.Main + exceptionHandler)
        job = scope.launch {
            val resp = withContext(Dispatchers.IO) {
                // Chooses the request from the current flag: not followed sends follow, followed
                // sends unfollow.
                if (!popupData.isFocus) {
                    ApiHelper.visitApi.follow(body)
                } else {
                    ApiHelper.visitApi.unfollow(body)
                }
            }

            // On a failed response the flag stays unchanged and only the server message is shown.
            if (resp.respIsFail()) {
                resp.msg.showTopToast()
                return@launch
            }

            // The flag is flipped locally only after success, and the same object is read by later
            // clicks and by setFollowState.
            popupData.isFocus = !popupData.isFocus
            setFollowState(popupData)
            EventBus.getDefault().post(FollowEvent())
            onFollow?.invoke(popupData.isFocus)
        }
    }

    /**
     * Followed users get the unfollow icon and others get the follow icon, and null data leaves
     * the icon unchanged.
     */
    fun setFollowState(popupData: DormitoryMainResult.UserData.PopupData?) {
        popupData ?: return
        if (popupData.isFocus) {
            binding.ivFollow.setImageResource(R.drawable.ic_visit_unfollow)
        } else {
            binding.ivFollow.setImageResource(R.drawable.ic_visit_follow)
        }
    }

    /**
     * Cancels a pending follow request so it cannot update views after the dialog has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    /**
     * Hides the visit button for callers where visiting the user's hall is not wanted.
     */
    fun hideVisitBtn() {
        binding.btnVisit.gone()
    }
}
