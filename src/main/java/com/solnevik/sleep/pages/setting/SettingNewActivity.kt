/*
 * Shows the settings and personal-center screen: a header with user likes, VIP state, currency
 * counts and a dressed-up figure, plus three lists of entry cards that each open another screen or
 * action. The header comes from two sources: the cached user from Repo, and two network requests
 * for currency counts and decorations. Both loads are kept current through EventBus: a dress-up
 * change reloads the decorations and a donation rebinds the user header. The reward request behind
 * the review dialog runs in a coroutine whose errors are swallowed.
 */
package com.solnevik.sleep.pages.setting

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.databinding.ActivitySettingNewBinding
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.EncourageDialog
import com.solnevik.sleep.helpers.FmtHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.about.AboutActivity
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.DressUpActivity
import com.solnevik.sleep.pages.mine.MineActivity
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity
import com.solnevik.sleep.pages.permission.PermissionActivity
import com.solnevik.sleep.pages.push.PushSettingActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.sendEmail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The screen is driven by the base class's initViewBinding, initView, initListener and initData
 * hooks, and the layout is inflated from ActivitySettingNewBinding.
 */
class SettingNewActivity : ViewBindingActivity<ActivitySettingNewBinding>() {

    companion object {
        /**
         * No extras are passed, because the screen loads everything it shows by itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingNewActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivitySettingNewBinding {
        return ActivitySettingNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Registration is required for onDressUpUpdateEvent and onDonateEvent to receive anything;
        // without it, dress-up or donation changes made on other screens would not refresh this
        // header.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()

        // The header is filled before the three card lists are built, and each list is independent
        // of the others.
        bindUserViews()
        buildRv1()
        buildRv2()
        buildRv3()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.catPawTextView.click {
            // The coin and gold dialogs get the same label string that the dress-up entries pass
            // to DressUpActivity.
            CurrencyHintDialog.showCatPaw(requireActivity(),"个人中心")
        }

        binding.goldTextView.click {
            CurrencyHintDialog.showGold(requireActivity(),"个人中心")
        }
        binding.btnOpenVip.click {
            DonateActivity.start(requireActivity())
        }

        // Tapping the figure opens the dress-up shop, the same way as the first card in brv1.
        binding.figureView.click {
            DressUpActivity.start(requireActivity(),"个人中心")
        }
    }

    override fun initData() {
        getGoldNum()
        getDecor()
    }

    private fun bindUserViews() {
        // Repo delivers the user through a callback, and the VIP state picks one of two image sets
        // for all four views. For example, with isVip true the description is built by FmtHelper
        // from vipExpirationTime and the validity_residue prefix; with isVip false it is the fixed
        // open-VIP prompt. This method runs again on every DonateEvent.
        Repo.getUser(this) { user ->
            binding.run {
                tvLikeNum.text = user.zanNum.toString()
                if (user.isVip) {
                    ivVipCat.setImageResource(R.drawable.ic_setting_new_vip_cat_is_open)
                    ivVipStatus.setImageResource(R.drawable.ic_setting_new_is_vip)
                    btnVipStatus.setImageResource(R.drawable.ic_setting_new_receive)
                    tvVipDesc.text =
                        FmtHelper.overdueTime(user.vipExpirationTime, getString(R.string.validity_residue))

                } else {
                    ivVipCat.setImageResource(R.drawable.ic_setting_new_vip_cat)
                    ivVipStatus.setImageResource(R.drawable.ic_setting_new_vip_discount)
                    btnVipStatus.setImageResource(R.drawable.ic_setting_new_open_vip)
                    tvVipDesc.text = getString(R.string.open_vip_get_more_reawrd)
                }
            }
        }
    }

    private fun buildRv1() {
        // All three entries reuse one card layout, each with its own bind and click lambdas, and
        // the grid's argument 3 matches the three entries registered here.
        binding.brv1.apply {
            //装扮商城
            register(R.layout.item_setting_new_card_1)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_dress_up)
                    h.setText(R.id.tvItem, getString(R.string.dress_up_shop))
                }
                .onItemClick {
                    DressUpActivity.start(requireActivity(),"个人中心")
                }

            //睡眠报告
            register(R.layout.item_setting_new_card_1)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_report)
                    h.setText(R.id.tvItem, getString(R.string.sleep_report))
                }
                .onItemClick {
                    WebActivity.startToReport(requireActivity())
                }

            //白名单设置
            register(R.layout.item_setting_new_card_1)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_white_list)
                    h.setText(R.id.tvItem, R.string.white_list)
                }
                .onItemClick {
                    WhiteListSettingActivity.start(requireActivity())
                }

            buildGrid(3)
        }
    }

    private fun buildRv2() {
        // The six entries use a second card layout and are laid out as a list once registration is
        // complete, so they appear in the order they are registered.
        binding.brv2.apply {

            //账户管理
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_account)
                    h.setText(R.id.tvItem, getString(R.string.account_management))
                }
                .onItemClick {
                    MineActivity.start(requireActivity())
                }

            //个人资料
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_self)
                    h.setText(R.id.tvItem, getString(R.string.person_info))
                }
                .onItemClick {
                    PersonalDetailsActivity.start(requireActivity(), 1)
                }

            //权限管理
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_permission)
                    h.setText(R.id.tvItem, getString(R.string.permission_management))
                }
                .onItemClick {
                    // The tracking event is sent before navigating, so every tap is counted even
                    // if the permission screen fails to open.
                    TrackHelper.onEvent("JurisdictionEntry")
                    PermissionActivity.start(requireActivity())
                }

            //声音设置
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_sound)
                    h.setText(R.id.tvItem, getString(R.string.sound_setting))
                }
                .onItemClick {
                    SoundSettingActivity.start(requireActivity())
                }

            //意见反馈
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_feedback)
                    h.setText(R.id.tvItem, getString(R.string.setting_feedback))
                }
                .onItemClick {
                    // sendEmail may throw when no mail app can handle the request, so any
                    // Throwable is caught and shown as a toast instead of crashing.
                    try {
                        sendEmail("contact@mail.example")
                    } catch (e: Throwable) {
                        showTopToast("no email app")
                    }
                }

            //推送设置
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_push_setting)
                    h.setText(R.id.tvItem, getString(R.string.push_setting))
                }
                .onItemClick {
                    PushSettingActivity.start(requireActivity())
                }

            buildLinear()
        }
    }

    private fun buildRv3() {
        // This list holds the review and about entries and is built the same way as brv2.
        binding.brv3.apply {
            //去好评
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_encourage)
                    h.setText(R.id.tvItem, R.string.give_good_appraise)
                }
                .onItemClick {
                    showEncourageDialog()
                }

            //关于我们
            register(R.layout.item_setting_new_card_2)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_setting_new_about)
                    h.setText(R.id.tvItem, getString(R.string.about_us))
                }
                .onItemClick {
                    AboutActivity.start(requireActivity())
                }

            buildLinear()
        }
    }

    private fun getGoldNum() {
        // The request runs on the IO dispatcher, and the result is handled back in the launching
        // coroutine, so the TextViews are touched outside the IO block.
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }

            // On failure the server message is shown and the counts keep their previous text.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A successful result is assumed to carry data, and a null here would throw.
            val data = result.data!!
            // The paw counter displays goldNum and the gold counter displays tipNum.
            binding.catPawTextView.text = data.goldNum.toString()
            binding.goldTextView.text = data.tipNum.toString()
        }
    }

    private fun getDecor() {
        // This follows the same flow as getGoldNum: it fetches on IO, shows a toast and stops on
        // failure, then updates the view.
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dressUpApi.getAllHallDecor()
            }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val data = result.data!!
            // A null clothes list becomes an empty list, so figureView.apply is still called; a
            // user with no clothes gets an empty attribute list.
            val attr = data.myClothesData ?: emptyList()
            binding.figureView.apply(attr)
        }
    }

    /**
     * MAIN thread mode makes getDecor start from the main thread even if the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpUpdateEvent(event: DressUpUpdateEvent) {
        getDecor()
    }

    private fun showEncourageDialog() {
        // The click callback is assigned right after show, and since both run on the main thread,
        // it is in place before any tap on the dialog can be handled.
        val dialog = EncourageDialog()
        dialog.show(supportFragmentManager)
        dialog.onEncourageClick = {
            getReward()
        }
    }

    private fun getReward() {
        // The handler absorbs any exception thrown by the request, so a network error while
        // fetching the review reward cannot crash the screen.
        launchOnCreate(CoroutineExceptionHandler { coroutineContext, throwable ->
            // errors of the reward request are ignored
        }) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getEncourageReward()
            }

            if (result.isFailure()) {
                return@launchOnCreate
            }
        }
    }

    /**
     * A donation can change VIP status and expiry, so the header is rebound from Repo, switching
     * images and text as in bindUserViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        bindUserViews()
    }

    private fun checkUpdate() {

    }

}
