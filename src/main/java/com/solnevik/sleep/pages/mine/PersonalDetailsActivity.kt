/*
 * Shows the current user's profile as a list of rows (avatar, nickname, gender, life stage, and
 * depending on mode an avatar-frame row or an invite-code row) and edits each field through a
 * picker or dialog. For most rows, a tap opens a dialog whose result goes to ApiHelper on the IO
 * dispatcher; on success the cached user in UserHelper is changed, saved, and only that row is
 * refreshed by its type key. The invite code instead stays in a field of the activity until the
 * confirm button sends it. The intent extra read into `type` decides the title, which buttons
 * show, which rows are registered and which tracking event name is sent. In check-in mode back is
 * swallowed, so the confirm button, which sends every field plus the invite code in one request,
 * is the only exit.
 */
package com.solnevik.sleep.pages.mine

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.databinding.ActivityPersonalDetailsBinding
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.dialogs.InviteCodeDialog
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.mine.dialogs.ChoiceGenderDialog
import com.solnevik.sleep.pages.mine.dialogs.ChoiceLifeStageDialog
import com.solnevik.sleep.widgets.SVGAvatarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus

/**
 * 个人信息页面
 */
class PersonalDetailsActivity : ViewBindingActivity<ActivityPersonalDetailsBinding>() {

    /**
     * Read once, on first access; a missing extra falls back to TYPE_PERSON_DETAIL. Any value
     * other than TYPE_PERSON_DETAIL gets the check-in header in bindViews, but the invite-code row
     * needs exactly TYPE_CHECK_IN.
     */
    private val type by lazy { // 类型信息
        intent.getIntExtra(EXTRA_TYPE, TYPE_PERSON_DETAIL)
    }
    /**
     * Kept only in this activity: set by the invite dialog, shown by the invite row and sent by
     * updateLicense. Null means nothing was entered.
     */
    private var inviteCode: String? = null

    override fun initViewBinding(): ActivityPersonalDetailsBinding {
        return ActivityPersonalDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Rows are registered before the header is bound; both depend on `type`.
        adaptBar()
        buildRecyclerView()
        bindViews()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.btnOk.click { updateLicense() }
    }

    /**
     * invisible() rather than gone() hides the back arrow while keeping its space in the header.
     */
    private fun bindViews() {
        if (type == TYPE_PERSON_DETAIL) {
            binding.tvTitle.text = getString(R.string.person_info)
            binding.ivBack.visible()
            binding.btnOk.gone()
        } else {
            binding.tvTitle.text = getString(R.string.hostel_check_in)
            binding.ivBack.invisible()
            binding.btnOk.visible()
        }
        trackEvent("FU.Information.Show", "U.Information.Show")
    }

    private fun buildRecyclerView() {
        // Rows that carry a type string are the ones the update methods refresh with
        // notifyItemChanged(key). The avatar-frame row has none, so nothing in this activity
        // refreshes it by key.
        binding.brv.run {
            // 更换头像
            register(R.layout.item_personal_detail)
                .type("avatar")
                .onBind { h ->
                    UserHelper.fetchUser { user ->
                        h.getView<TextView>(R.id.tvItem)?.let {
                            it.text = getString(R.string.my_avatar)
                        }
                        h.getView<SVGAvatarView>(R.id.avatarView)?.let {
                            it.visible()
                            it.loadAvatar(user.headimgurl)
                        }
                    }
                }
                .onItemClick { choiceImage() }
            // The frame row exists only in the normal profile mode; tapping it opens
            // AvatarBorderActivity.
            if (type == TYPE_PERSON_DETAIL) {
                // 设置头像框
                register(R.layout.item_personal_detail)
                    .onBind { h ->
                        UserHelper.fetchUser { user ->
                            h.getView<TextView>(R.id.tvItem)?.let {
                                it.text = getString(R.string.set_avatar_border)
                            }
                            h.getView<TextView>(R.id.tvRight)?.let {
                                it.visible()
                                val url = user.pictureFrame
                                // Shows the "not worn" text only when pictureFrame is null or
                                // empty; with a frame set, the right text is blank.
                                it.text =  if (url.isNullOrEmpty()) getString(R.string.not_wear) else ""
                            }
                        }
                    }
                    .onItemClick {
                        AvatarBorderActivity.start(requireActivity())
                    }
            }
            // 编辑昵称
            register(R.layout.item_personal_detail)
                .type("nickname")
                .onBind { h ->
                    UserHelper.fetchUser { user ->
                        h.getView<TextView>(R.id.tvItem)?.let {
                            it.text = getString(R.string.nickname)
                        }
                        h.getView<TextView>(R.id.tvRight)?.let {
                            it.visible()
                            val nickName = user.nickName
                            // Null or empty nicknames show the input prompt instead.
                            it.text = if (nickName.isNullOrEmpty())
                                getString(R.string.please_input)
                            else nickName
                        }
                    }
                }
                .onItemClick {
                    changeNickNameDialogEntry()
                }
            // 更改性别
            register(R.layout.item_personal_detail)
                .type("gender")
                .onBind { h ->
                    UserHelper.fetchUser { user ->
                        h.getView<TextView>(R.id.tvItem)?.let {
                            it.text = getString(R.string.sex)
                        }
                        h.getView<TextView>(R.id.tvRight)?.let {
                            it.visible()
                            val gender = user.sex
                            // The raw sex number is only checked for null; the text shown is
                            // sex_2.
                            it.text = if (gender == null)
                                getString(R.string.please_choice)
                            else user.sex_2
                        }
                    }
                }
                .onItemClick {
                    showChoiceGenderDialog()
                    trackEvent("FU.Gender.Click", "U.Gender.Click")
                }

            // 年龄段
            register(R.layout.item_personal_detail)
                .type("life_stage")
                .onBind { h ->
                    UserHelper.fetchUser { user ->
                        h.getView<TextView>(R.id.tvItem)?.let {
                            it.text = getString(R.string.life_stage)
                        }
                        h.getView<TextView>(R.id.tvRight)?.let {
                            it.visible()
                            val lifeStage = user.lifeStage
                            // Life stage 0 counts as unset, which matches updateLicense sending 0
                            // for a null stage.
                            it.text = if (lifeStage == 0) {
                                getString(R.string.please_choice)
                            } else user.lifeStage_2
                        }
                    }
                }
                .onItemClick {
                    showChoiceLifeStageDialog()
                    trackEvent("FU.Age.Click", "U.Age.Click")
                }
            // The invite row reads the inviteCode field, not the user, so it needs no fetchUser
            // call.
            if (type == TYPE_CHECK_IN) {
                // 输入邀请码
                register(R.layout.item_personal_detail)
                    .type("invite_code")
                    .onBind { h ->
                        h.getView<TextView>(R.id.tvItem)?.let {
                            it.text = getString(R.string.invite_code)
                        }
                        h.getView<TextView>(R.id.tvRight)?.let {
                            it.visible()
                            it.text = if (inviteCode.isNullOrEmpty())
                                getString(R.string.unnecessary_input)
                            else
                                inviteCode
                        }

                        // 底部说明
                        h.getView<TextView>(R.id.tvBottom)?.let {
                            it.visible()
                        }
                    }
                    .onItemClick {
                        showInviteCodeDialog()
                    }
            }
        }

        // Called after all rows are registered.
        binding.brv.buildLinear()
    }

    // 点击昵称后
    private fun changeNickNameDialogEntry() {
        val nickNameDialog = EditNickNameDialog(requireActivity())
        nickNameDialog.show()
        // The callback is attached after show(); changeNickName drops an empty result without a
        // request.
        nickNameDialog.onSureClick = { nickName ->
            changeNickName(nickName)
        }
    }

    /**
     * 展示性别选取弹框
     */
    private fun showChoiceGenderDialog() {
        val genderDialog = ChoiceGenderDialog(requireActivity())
        genderDialog.show()
        // The chosen gender number goes straight into GenderBody; the save event is tracked before
        // the request is sent.
        genderDialog.setOnGenderCheckedListener { gender ->
            trackEvent("FU.Gender.Save", "U.Gender.Save")
            changeGender(gender)
        }
    }

    /**
     * 输入邀请码
     */
    private fun showInviteCodeDialog() {
        TrackHelper.onEvent("FU.Invitation.Show")
        val inviteCodeDialog = InviteCodeDialog(requireActivity())
        inviteCodeDialog.show()
        // Pre-fills the dialog with the current code. Confirming only stores the code and redraws
        // the invite row; nothing reaches the server until the confirm button.
        inviteCodeDialog.setCode(inviteCode)
        inviteCodeDialog.onSureClick = { code ->
            TrackHelper.onEvent("FU.Invitation.Save")
            inviteCode = code
            binding.brv.notifyItemChanged("invite_code")
        }
    }

    /**
     * 选择年龄段弹窗
     */
    private fun showChoiceLifeStageDialog() {
        val lifeStageDialog = ChoiceLifeStageDialog(requireActivity())
        lifeStageDialog.show()
        lifeStageDialog.setOnChoiceListener { item ->
            updateLifeStage(item.num)
            trackEvent("FU.Age.Save", "U.Age.Save")
        }
    }

    /**
     * 修改用户头像
     */
    fun putFile(url: String) {
        // Uploads the picked file first, then passes the returned URL to updateAvatarUrl, which
        // opens its own loading state.
        showLoading()
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.uploadFile(url)
            }
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            // A successful response must carry data, or `!!` throws.
            val imgUrl = resp.data!!.url
            if (imgUrl.isNullOrEmpty()) {
                showTopToast(getString(R.string.image_upload_error))
                return@launchWithLoading
            } else if (imgUrl.endsWith("notfound")) {
                showTopToast(getString(R.string.image_upload_illegality))
                return@launchWithLoading
            }
            dismissLoading()
            // 修改头像
            updateAvatarUrl(imgUrl)
        }
    }

    private fun updateAvatarUrl(avatarUrl: String) {
        val body = UpdateAvatarBody(avatarUrl)
        showLoading()
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateAvatar(body)
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }

            // The local copy changes only if a cached user exists. The event lets other screens
            // that show the avatar reload it.
            UserHelper.user?.run {
                headimgurl = avatarUrl
                UserHelper.save(this)
                dismissLoading()
                binding.brv.notifyItemChanged("avatar")
                // 通知其他页面更改头像
                EventBus.getDefault().post(UpdateUserUIEvent())
            }
        }
    }

    private fun changeNickName(nickName: String) {
        // An empty nickname returns before any request or loading state.
        if (nickName.isEmpty()) return

        val body = UpdateNickNameBody(nickName)
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateNickName(body)
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }

            UserHelper.user?.run {
                this.nickName = nickName
                UserHelper.save(this)
                binding.brv.notifyItemChanged("nickname")
                // 通知其他页面更新用户信息
                EventBus.getDefault().post(UpdateUserUIEvent())
            }
        }
    }

    /**
     * 更改性别
     */
    private fun changeGender(gender: Int) {
        val body = GenderBody(gender)
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateGender(body)
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }

            // Unlike the avatar and nickname paths, the gender and life-stage paths post no
            // UpdateUserUIEvent.
            UserHelper.user?.run {
                this.sex = gender
                UserHelper.save(this)
                binding.brv.notifyItemChanged("gender")
            }
        }
    }

    /**
     * 更改年龄段
     */
    private fun updateLifeStage(lifeStage: Int) {
        val body = LifeStageBody(lifeStage)
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateLifeStage(body)
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }

            UserHelper.user?.run {
                this.lifeStage = lifeStage
                UserHelper.save(this)
                binding.brv.notifyItemChanged("life_stage")
            }
        }
    }

    // 仅用于入住流程
    private fun updateLicense() {
        // Builds the check-in request from the cached user, with defaults for unset fields: a null
        // sex is sent as 2, a null life stage as 0, and a null avatar or nickname as "". For
        // example, a user with no sex set is sent as sex = 2.
        UserHelper.fetchUser { user ->
            val body = UpdateLicenseBody(
                headimgurl = user.headimgurl.orEmpty(),
                nickname = user.nickName.orEmpty(),
                sex = user.sex ?: 2,
                lifeStage = user.lifeStage ?: 0,
                inviteCode = inviteCode
            )
            launchWithLoading {
                val resp = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.updateLicense(body)
                }
                if (resp.isFailure()) {
                    showTopToast(resp.msg)
                    return@launchWithLoading
                }
                // Navigation runs before tracking. The tracked values are the user's raw fields,
                // so a null one is recorded as the string "null".
                postSuccess()
                TrackHelper.onEvent(
                    "FU.Information.Save",
                    mapOf(
                        "elife" to user.lifeStage.toString(),
                        "egender" to user.sex.toString()
                    )
                )
            }
        }
    }

    /**
     * In check-in mode this opens the main screen before finishing; otherwise it only closes this
     * page.
     */
    fun postSuccess() {
        // 如果是Check in，更新信息成功后，跳转到首页，其他情况退出当前页面
        if (type == TYPE_CHECK_IN) RouterHelper.startToMain()
        finish()
    }

    override fun onBackPressed() {
        // Together with the hidden back arrow, this leaves the confirm button as the only way out
        // of check-in.
        if (type == TYPE_CHECK_IN) return
        super.onBackPressed()
    }

    /**
     * 选择图片
     */
    private fun choiceImage() {
        // The picker hands back a path; the upload starts 100 ms later on the root view's message
        // queue.
        ImagePickerHelper.pickAvatar(this) {
            LogHelper.debug("avatar -- $it")
            binding.root.postDelayed({ putFile(it) }, 100)
        }
    }

    private fun trackEvent(ciEvent: String, diEvent: String) {
        // ciEvent is used in check-in mode, diEvent in the normal profile mode.
        val event = if (type == TYPE_CHECK_IN) ciEvent else diEvent
        TrackHelper.onEvent(event)
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        const val TYPE_PERSON_DETAIL = 1
        const val TYPE_CHECK_IN = 2

        /**
         * @param type 启动类型（Check in，平时启动）
         */
        fun start(context: Context, type: Int) {
            // Pass TYPE_PERSON_DETAIL or TYPE_CHECK_IN; the value is read back by `type`.
            val starter = Intent(context, PersonalDetailsActivity::class.java)
            starter.putExtra(EXTRA_TYPE, type)
            context.startActivity(starter)
        }
    }
}
