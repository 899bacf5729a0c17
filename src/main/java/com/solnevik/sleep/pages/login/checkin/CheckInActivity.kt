/*
 * Collects a new user's profile (gender, a life stage from a six-option grid, an optional invite
 * code, an avatar and a nickname) and submits it as one license request before opening the main
 * screen. Avatar and nickname are each saved to the server as soon as they change and written into
 * UserHelper's cached user. Gender, life stage and invite code stay only in this activity's fields
 * until updateLicense reads them. updateLicense fetches the user again, so the request carries the
 * avatar and nickname last saved.
 */
package com.solnevik.sleep.pages.login.checkin

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.item.CheckInLifeItem
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.databinding.ActivityCheckInBinding
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.dialogs.InviteCodeDialog
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.drawables.MaxHDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.space
import me.simple.ktx.dp2px
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus

class CheckInActivity : ViewBindingActivity<ActivityCheckInBinding>() {

    /**
     * The adapter wraps this same list, so the list is changed in place and then
     * notifyDataSetChanged is called; it is never replaced.
     */
    private val lifeItems = mutableListOf<CheckInLifeItem>()
    private val lifeAdapter = MultiTypeAdapter(lifeItems)

    /**
     * 1 is set by checkBoy and 2 by checkGirl; bindUserViews overwrites the default from the
     * fetched user's sex.
     */
    private var gender = 1
    /**
     * Null or empty means no code; checkInviteCodeStatus switches the views on this, and the value
     * goes unchanged into UpdateLicenseBody.
     */
    private var inviteCode: String? = ""
    /**
     * Holds the num of the checked item; the default 1 matches the first item, which initData
     * creates already checked.
     */
    private var lifeStage = 1

    override fun initViewBinding(): ActivityCheckInBinding {
        return ActivityCheckInBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()

        loadBitmap(R.drawable.bg_check_in) {
            val drawable = MaxHDrawable()
            drawable.setBitmap(it)
            binding.root.background = drawable
        }
        loadBitmap(R.drawable.bg_check_in_content) {
            binding.contentLayout.background = BitmapDrawable(resources, it)
        }

        val lifeBinder = CheckInLifeItemBinder()
        // Keeps exactly one item checked: clear every item, check the tapped one, redraw, then
        // copy its num into lifeStage.
        lifeBinder.onItemClick = { item, position ->
            lifeItems.forEach {
                it.isChecked = false
            }
            item.isChecked = true
            lifeAdapter.notifyDataSetChanged()
            this.lifeStage = item.num
        }

        lifeAdapter.register(lifeBinder)
        // Three columns, so the six items from initData lay out as two rows.
        binding.rvLife.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvLife.adapter = lifeAdapter
        binding.rvLife.space(top = dp2px(10f).toInt())
    }

    override fun initListener() {
        binding.viewBoy.click { checkBoy() }
        binding.viewGirl.click { checkGirl() }
        binding.viewInviteCode.click { showInviteCodeDialog() }
        binding.viewAvatar.click { choiceImage() }
        binding.viewName.click { showEditNameDialog() }
        binding.btnPost.singleClick { updateLicense() }
    }

    override fun initData() {
        // Clearing first means running initData again yields six items, not twelve.
        lifeItems.clear()
        // The true argument pre-checks this item, matching lifeStage's default of 1.
        lifeItems.add(CheckInLifeItem(getString(R.string.xiaoxue), 1, true))
        lifeItems.add(CheckInLifeItem(getString(R.string.chu_zhong), 2))
        lifeItems.add(CheckInLifeItem(getString(R.string.gao_zhong), 3))
        lifeItems.add(CheckInLifeItem(getString(R.string.da_xue), 4))
        lifeItems.add(CheckInLifeItem(getString(R.string.da_gong_ren), 5))
        lifeItems.add(CheckInLifeItem(getString(R.string.other), 6))
        lifeAdapter.notifyDataSetChanged()

        bindUserViews()
    }

    private fun checkBoy() {
        gender = 1
        binding.ivBoyBorder.visible()
        binding.ivBoyChecked.visible()
        binding.ivGirlChecked.gone()
        binding.ivGirlBorder.gone()
    }

    private fun checkGirl() {
        gender = 2
        binding.ivBoyBorder.gone()
        binding.ivBoyChecked.gone()
        binding.ivGirlChecked.visible()
        binding.ivGirlBorder.visible()
    }

    private fun bindUserViews() {
        //查看用户信息
        UserHelper.fetchUser {
            binding.avatarView.loadAvatar(it.headimgurl)
            binding.tvName.text = it.nickName
            // Any sex other than 1 (for example 0 or 2) selects girl and sets gender to 2.
            if (it.sex != 1) {
                checkGirl()
            } else {
                checkBoy()
            }
        }
    }

    private fun showInviteCodeDialog() {
        TrackHelper.onEvent("FU.Invitation.Show")
        val dialog = InviteCodeDialog(requireActivity())
        dialog.show()
        // Pre-fills the dialog with the code entered last, so reopening it shows the current
        // value.
        dialog.setCode(inviteCode)
        dialog.onSureClick = {
            inviteCode = it
            binding.tvInviteCode.text = inviteCode
            checkInviteCodeStatus()
        }
    }

    private fun choiceImage() {
        ImagePickerHelper.pickAvatar(this) { path ->
            LogHelper.debug("avatar -- $path")
            // Runs the upload on the main thread 100 ms later through the root view's handler.
            binding.root.postDelayed({
                putFile(path)
            }, 100)
        }
    }

    private fun putFile(path: String) {
        showLoading()
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.uploadFile(path)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // Assumes a non-failed result always carries data; a null data here throws.
            val url = result.data!!.url
            if (url.isNullOrEmpty()) {
                showTopToast("图片上传失败")
                return@launchWithLoading
            }
            // A URL ending in "notfound" is treated as a rejected avatar, and the user is asked to
            // upload another.
            if (url.endsWith("notfound")) {
                showTopToast("头像图片不合规，请重新上传")
                return@launchWithLoading
            }
            dismissLoading()
            // Only a non-empty, accepted URL reaches the profile update.
            updateAvatarUrl(url)
        }
    }

    private fun updateAvatarUrl(url: String) {
        //更新头像
        val body = UpdateAvatarBody(url)
        showLoading()
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateAvatar(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // With no cached user, the server-side change still stands, but the cache and views
            // are left as they were.
            val user = UserHelper.user ?: return@launchWithLoading
            user.headimgurl = url
            UserHelper.save(user)
            dismissLoading()
            // bindUserViews also calls checkBoy or checkGirl from the fetched sex, so the gender
            // shown resets to the stored one.
            bindUserViews()
            // Lets other screens observing UpdateUserUIEvent refresh from the saved user.
            EventBus.getDefault().post(UpdateUserUIEvent())
        }
    }

    private fun showEditNameDialog() {
        //更新昵称
        val dialog = EditNickNameDialog(requireActivity())
        dialog.show()
        dialog.onSureClick = {
            changeNickName(it)
        }
    }

    private fun changeNickName(name: String) {
        // An empty name sends no request and leaves everything as it was.
        if (name.isEmpty()) return
        val body = UpdateNickNameBody(name)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateNickName(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val user = UserHelper.user ?: return@launchWithLoading
            user.nickName = name
            // Only the nickname field of the cached user changes before it is saved.
            UserHelper.save(user)
            bindUserViews()
            EventBus.getDefault().post(UpdateUserUIEvent())
        }
    }

    private fun updateLicense() {
        // Avatar and nickname come from the fetched user, with null sent as an empty string.
        // Gender, lifeStage and inviteCode are read from the fields when the button is tapped.
        UserHelper.fetchUser {
            val body = UpdateLicenseBody(
                it.headimgurl ?: "",
                it.nickName ?: "",
                gender,
                lifeStage,
                inviteCode
            )
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.updateLicense(body)
                }
                if (result.isFailure()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                // On success this opens the main screen and finishes this activity; a failure
                // shows the server message and stays here.
                postSuccess()
                // Both values are sent as strings, for example lifeStage 4 becomes "4".
                TrackHelper.onEvent(
                    "FU.Information.Save",
                    mapOf(
                        "elife" to lifeStage.toString(),
                        "egender" to gender.toString()
                    )
                )
            }
        }
    }

    private fun postSuccess() {
        RouterHelper.startToMain()
        finish()
    }

    private fun checkInviteCodeStatus() {
        // With no code, the placeholder icon and description show and the code text hides; any
        // non-empty code reverses all three.
        if (inviteCode.isNullOrEmpty()) {
            binding.tvInviteCode.gone()
            binding.ivNotFocusInput.visible()
            binding.tvInviteCodeDesc.visible()
        } else {
            binding.tvInviteCode.visible()
            binding.ivNotFocusInput.gone()
            binding.tvInviteCodeDesc.gone()
        }
    }

    companion object {

        /**
         * Lets Java callers use CheckInActivity.start(context) without naming the companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CheckInActivity::class.java
                )
            )
        }

    }

}
