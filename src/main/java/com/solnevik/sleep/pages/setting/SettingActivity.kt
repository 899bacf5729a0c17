/*
 * Builds the settings screen: a header showing the signed-in user's avatar, name, ID and pass
 * status, then a grid of setting entries that each open another page or toggle a stored value.
 * initView sets up the header and the entry grid, and initListener wires the header buttons.
 * initData fills the user block and loads the two currency counts from the server. Avatar uploads
 * update the cached user, save it, broadcast an UpdateUserUIEvent and then send the new URL to the
 * server. The activity listens for that event on the main thread, so any sender of it, including
 * this class, triggers a rebind of the user views.
 */
package com.solnevik.sleep.pages.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivitySettingBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.dialogs.EncourageDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.CommonHelper
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.reqPermission
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.pages.about.AboutActivity
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.mine.MineActivity
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity
import com.solnevik.sleep.pages.permission.PermissionActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity
import com.solnevik.sleep.pages.widget.WidgetActivity
import com.solnevik.sleep.widgets.SVGAvatarView

import java.util.Calendar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.registerOnCreate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Entry screen for settings, kept under a deprecation mark; its views come from
 * ActivitySettingBinding through ViewBindingActivity.
 */
@Suppress("DEPRECATION")
@Deprecated("")
class SettingActivity : ViewBindingActivity<ActivitySettingBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * Controls whether the update entry shows its new-version label; it is read each time that
     * entry binds and is only assigned here in this class.
     */
    private var hasUpdate = false

    override fun initViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        // Registration is needed so that onRefreshUserEvent receives UpdateUserUIEvent posts,
        // including the one this activity sends after an avatar upload.
        EventBus.getDefault().registerOnCreate(this@SettingActivity)
        with(binding) {
            // With no cached user, none of the pass-status views below are changed and they keep
            // their layout defaults.
            UserHelper.user?.apply {
                // A null or empty expiration time counts as having no pass; the title, button and
                // donate backgrounds switch to the non-member images.
                if (vipExpirationTime.isNullOrEmpty()) {
                    ivAwardTitle.setImageResource(R.drawable.ic_setting_award_title)
                    tvVipDesc.text = "开通饲养员通行证，享多种特权～"
                    btnAward.setBackgroundResource(R.drawable.btn_setting_award)
                    viewDonate.setBackgroundResource(R.drawable.bg_give_award)
                } else {
                    ivAwardTitle.setImageResource(R.drawable.ic_setting_award_is_vip)
                    btnAward.setBackgroundResource(R.drawable.btn_setting_award_is_vip)
                    viewDonate.setBackgroundResource(R.drawable.bg_give_award_is_vip)
                    // Any failure in parsing the time, or in the cast of the interval value, is
                    // caught here, and the description is then left as it was.
                    runCatching {
                        // The non-null assertion holds because the empty and null cases were
                        // handled by the branch above.
                        val reTime = CalendarHelper.parse(vipExpirationTime!!)
                        val nowCal = Calendar.getInstance()
                        // Any expiration year of 2099 or later is shown as permanent, without
                        // computing a remaining time.
                        if (reTime.get(Calendar.YEAR) >= 2099) {
                            tvVipDesc.text = "有效期：永久"
                        } else {
                            when {
                                // An expiration time that has already passed shows the same
                                // invitation text as a user with no pass.
                                nowCal.after(reTime) -> {
                                    tvVipDesc.text = "开通饲养员通行证，享多种特权～"
                                }
                                else -> {
                                    // The first element of the interval is treated as a count of
                                    // hours. For example, 5 shows "5 hours", and 30 shows 30 / 24
                                    // = 1 day through integer division.
                                    val arr = CalendarHelper.getInterval(nowCal, reTime)
                                    if ((arr[0] as Long) < 24) {
                                        tvVipDesc.text = String.format("有效期：%s小时", arr[0])
                                    } else {
                                        tvVipDesc.text = String.format("有效期：%s天", (arr[0] as Long) / 24)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each register call adds one entry with the shared item layout; onBind sets its label and
        // onItemClick sets its action.
        with(binding.brv) {
            //白名单设置
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "白名单设置") }
                .onItemClick {
                    WhiteListSettingActivity.start(this@SettingActivity)
                }

            //桌面小部件
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "桌面小部件") }
                .onItemClick {
                    TrackHelper.onEvent("WidgetEntry")
                    WidgetActivity.start(this@SettingActivity)
                }

            //个人中心
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "个人中心") }
                .onItemClick {
                    // A user signed in as a visitor is sent to the login page; anyone else,
                    // including a session with no cached user, opens MineActivity.
                    if (UserHelper.user?.isVisitorsLogin == true) {
                        LoginActivity.start(this@SettingActivity, false)
                    } else {
                        MineActivity.start(this@SettingActivity)
                    }
                }

            //权限管理
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "权限管理") }
                .onItemClick {
                    TrackHelper.onEvent("JurisdictionEntry")
                    PermissionActivity.start(this@SettingActivity)
                }

            //加入群聊
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "加入群聊") }
                .onItemClick {
                    CommonHelper.joinQQGroup(this@SettingActivity)
                }

            //反馈
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "反馈") }
                .onItemClick {
                    WebActivity.startToFeedback(this@SettingActivity)
                }

            //关于我们
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "关于我们") }
                .onItemClick {
                    AboutActivity.start(this@SettingActivity)
                }

            //激励感恩dialog
            register(R.layout.item_setting_new)
                .onBind { it.setText(R.id.tvItem, "鼓励一下") }
                .onItemClick {
                    showEncourageDialog()
                }

            //游戏音乐开关
            register<String>(R.layout.item_setting_new)
                .type("game_music")
                .onBind {
                    it.setText(R.id.tvItem, "游戏音乐")
                    it.setText(R.id.tvRight, if (KVConfig.gameMusicIsOpen) "开" else "关")
                }
                .onItemClick {
                    // The flag is flipped in KVConfig first, and the refresh then makes onBind
                    // read the new value. Without the refresh, the on/off text would stay stale.
                    KVConfig.gameMusicIsOpen = !KVConfig.gameMusicIsOpen
                    binding.brv.notifyItemChanged("game_music")
                }

            //版本更新
            register<String?>(R.layout.item_setting_new)
                .type("checkUpdate")
                .onBind {
                    it.setText(R.id.tvItem, "检查更新")
                    it.setImage(R.id.ivIcon, R.drawable.item_setting_update)
                    // The right-hand text is rebuilt from hasUpdate each time the entry binds, and
                    // it is cleared when there is no update.
                    if (hasUpdate) {
                        it.setText(R.id.tvRight, "有新版本")
                    } else {
                        it.setText(R.id.tvRight, "")
                    }
                }
                .onItemClick {
                    checkUpdate(true)
                }

            // The help entry is added only when the system config holds a non-empty URL at setup.
            // Its click handler reads the URL again from KVConfig.
            val qaUrl = KVConfig.systemConfig?.qaUrl
            if (!qaUrl.isNullOrEmpty()) {
                //帮助
                register(R.layout.item_setting_new)
                    .onBind { it.setText(R.id.tvItem, "帮助") }
                    .onItemClick {
                        TrackHelper.onEvent("HelpClick")
                        WebActivity.start(
                            this@SettingActivity,
                            KVConfig.systemConfig?.qaUrl,
                            "帮助"
                        )
                    }
            }
            // Runs after all the entries are registered, so the help entry, when added, is part of
            // the built grid.
            buildGrid(4)
        }
    }

    override fun initListener() {
        with(binding) {
            ivBack.singleClick { finish() }
            // The award button follows the same visitor rule as the personal-center entry.
            // Visitors are sent to login, and everyone else opens the donate page with the
            // "PersonalCenter" source.
            btnAward.singleClick {
                if (UserHelper.user?.isVisitorsLogin == true) {
                    LoginActivity.start(this@SettingActivity, false)
                } else {
                    DonateActivity.start(this@SettingActivity, "PersonalCenter")
                }
            }
            // Both currency labels open an explanation dialog for their own currency, each with
            // the same page name.
            catPawTextView.click {
                CurrencyHintDialog.showCatPaw(requireActivity(), "个人中心")
            }
            goldTextView.click {
                CurrencyHintDialog.showGold(requireActivity(), "个人中心")
            }
        }
    }

    /**
     * The user block is bound from cached data before the currency request starts, so the header
     * is filled before the network call returns.
     */
    override fun initData() {
        bindUserViews()
        getGoldNum()
    }

    /**
     * 绑定用户信息
     */
    private fun bindUserViews() {
        with(binding) {
            val user = UserHelper.user
            //头像
            val avatarPath = user?.headimgurl
            this@SettingActivity.loadAvatar(avatarPath, ivAvatar)
            // The profile view is shown only when the user is logged in and isVisitorsLogin is
            // exactly false; a null user or a visitor gets the login prompt.
            if (!UserHelper.isLogin() || UserHelper.user?.isVisitorsLogin != false) {
                tvId.gone()
                tvPleaseLogin.visible()
                tvName.gone()
                ivEditNickName.gone()
                // In the logged-out state, both the prompt and the avatar lead to login; the
                // avatar does this by performing the prompt's click.
                tvPleaseLogin.click {
                    LoginActivity.start(this@SettingActivity, false)
                }
                ivAvatar.click { tvPleaseLogin.performClick() }
            } else {
                tvId.visible()
                tvName.visible()
                tvPleaseLogin.gone()
                //显示昵称编辑图标
                ivEditNickName.visible()

                //用户ID及昵称
                tvId.text = String.format("(ID:%s)", UserHelper.user?.id)
                tvName.text = UserHelper.user?.nickName
                //用户头像
                ivAvatar.click {
                    // The avatar and the name both open PersonalDetailsActivity with argument 1
                    // and differ only in the event they track; the edit icon reuses the name's
                    // click.
                    TrackHelper.onEvent("ModifyAvatar")
                    PersonalDetailsActivity.start(requireActivity(), 1)
                }
                tvName.click {
                    TrackHelper.onEvent("ModifyNickname")
                    PersonalDetailsActivity.start(requireActivity(), 1)
                }
                //昵称的编辑图标
                ivEditNickName.click { tvName.performClick() }
            }
        }
    }

    /**
     * 加载头像
     */
    private fun loadAvatar(
        avatarPath: String?,
        imageView: SVGAvatarView
    ) {
        // The border and the medal always come from the cached user, while the avatar comes from
        // the path passed in. This lets a new upload URL be shown before the cache is read again.
        imageView.loadBorder(UserHelper.user?.pictureFrame)
        imageView.medalMode = 1
        imageView.loadMedal(UserHelper.user?.titlePicture)
        imageView.loadAvatar(avatarPath)

    }

    /**
     * 感恩dialog
     */
    private fun showEncourageDialog() {
        val encourageDialog = EncourageDialog()
        encourageDialog.show(supportFragmentManager)
        // The callback is assigned after show, so it is in place only for clicks made once this
        // line has run.
        encourageDialog.onEncourageClick = {
            getReward()
        }
    }

    /**
     * 领取奖励
     */
    private fun getReward() {
        // The exception handler does nothing, so a failure in fetchReward ends the coroutine with
        // no message to the user.
        launchOnCreate(CoroutineExceptionHandler { _, _ -> }) {
            fetchReward()
        }
    }

    /**
     * 修改头像
     */
    private fun changeAvatar(ivAvatar: SVGAvatarView) = reqPermission(
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), onDenied = {},
        onGranted = {
            PictureSelector.create(this@SettingActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .scaleEnabled(true)
                .setCropDimmedColor(Color.parseColor("#AA000000"))
                .showCropGrid(false)
                .isCompress(true)
                .synOrAsy(false)
                .imageEngine(ImagePickerHelper.LoadImageEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // A null or empty result, or a missing compressed path, ends the callback
                        // without uploading. Only the first item is used.
                        val path = result?.firstOrNull()?.compressPath ?: return
                        uploadImage(ivAvatar, path)
                    }

                    override fun onCancel() {
                    }
                })
        }
    )

    private fun previewAvatarPath(path: String) {
        AlertDialog.Builder(this@SettingActivity)
            .setView(ImageView(this@SettingActivity).apply {
                // Decodes the whole file at full size into the image view of a plain dialog.
                this.setImageBitmap(BitmapFactory.decodeFile(path))
            }).show()
    }

    /**
     * 上传头像图片
     */
    fun uploadImage(
        ivAvatar: SVGAvatarView,
        path: String
    ) {
        launchWithLoading {
            // The single-argument uploadImage called here is a separate suspend function with a
            // different signature, not this method, and it runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) {
                uploadImage(path)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val avatarUrl = result.data?.url
            if (!avatarUrl.isNullOrEmpty()) {
                // A returned URL ending in "notfound" is treated as a rejected image, and neither
                // the view nor the cached user is changed.
                if (avatarUrl.endsWith("notfound")) {
                    showTopToast("头像图片不合规，请重新上传")
                    return@launchWithLoading
                }
                loadAvatar(avatarUrl, ivAvatar)
                // The order matters: the cached user is updated and saved, then the event makes
                // listeners rebind from the new URL, and only then is the URL sent to the server.
                // The local avatar therefore changes even if that last request fails.
                UserHelper.user?.apply {
                    this.headimgurl = avatarUrl
                    UserHelper.save(this)
                    EventBus.getDefault().post(UpdateUserUIEvent())
                    updateAvatarUrl(avatarUrl)
                }
            } else {
                showTopToast("图片上传失败")
            }
        }
    }

    /**
     * 更新头像地址到服务器
     */
    private fun updateAvatarUrl(avatarUrl: String) {
        val body = UpdateAvatarBody(avatarUrl)
        launchWithLoading {
            // This resolves to the suspend function that takes the request body, not to this
            // private method.
            updateAvatarUrl(body)
        }
    }

    /**
     * 显示修改昵称Dialog
     */
    private fun showEditNickNameDialog(tvName: TextView) {
        val editNickNameDialog = EditNickNameDialog(this@SettingActivity)
        editNickNameDialog.show()
        editNickNameDialog.onSureClick = {
            updateNickName(it, tvName)
        }
    }

    /**
     * 更新昵称到服务器
     */
    private fun updateNickName(nickName: String, tvName: TextView) {
        val body = UpdateNickNameBody(nickName)
        launchWithLoading {
            // This calls the three-argument suspend updateNickName, passing the text view so it
            // can be updated, not this two-argument method.
            updateNickName(tvName, nickName, body)
        }
    }

    /**
     * 白名单模式
     */
    private fun modifySleepModel(isOpen: Boolean) {
        launchWithLoading(showLoading = false) {
            // The fully qualified name selects the package-level function and not this method of
            // the same name. Open is sent as 0 and closed as 1.
            com.solnevik.sleep.pages.setting.modifySleepModel(if (isOpen) {
                0
            } else {
                1
            })
        }
    }

    /**
     * 显示白名单tips dialog
     */
    private fun showAppUsageTipsDialog() {
        val dialog = CommonAlertDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // The title, content and button are set in a posted task, so they run after
        // showNowAllowingStateLoss has returned and the dialog's views are in place.
        binding.root.post {
            dialog.setTitle("白名单模式")
            dialog.setContent("开启白名单后，可在睡眠状态中使用白名单内应用，并且不会造成睡眠失败等情况")
            dialog.setRightText("好的") { dialog.dismiss() }
        }
    }

    /**
     * 获取金币和猫爪数量
     */
    private fun getGoldNum() {
        // Runs without the loading indicator. On failure, both counts keep whatever text they
        // already had.
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                fetchGoldNumResult()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            // The cast expects a successful result to carry a GoldNumResult.
            val data = result.data as GoldNumResult
            with(binding) {
                // tipNum is shown in the gold label, and goldNum is shown in the cat-paw label.
                goldTextView.text = data.tipNum.toString()
                catPawTextView.text = data.goldNum.toString()
            }
        }
    }

    /**
     * 刷新用户ui
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: UpdateUserUIEvent) {
        bindUserViews()
    }

    /**
     * 检测更新
     */
    private fun checkUpdate(
        showToast: Boolean = false
    ) {
    }
}
