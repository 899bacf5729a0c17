/*
 * Shows the about screen as one list built in initView, where each register call adds a row type
 * whose bind and click handlers open the privacy or agreement pages, the delete-account page, a
 * logout dialog or a hidden inner settings page. The personal recommendation switch reads
 * personRecom from the cached user. A change to it flows through updateRecommend, which sends the
 * new value to the server and, on success, writes it back into the cached user. The header icon
 * handler shares a tap counter field that lives as long as the activity. initData and initListener
 * do nothing here.
 */
package com.solnevik.sleep.pages.about

import android.content.Context
import android.content.Intent
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.UpdateRecommendBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.databinding.ActivityAboutBinding
import com.solnevik.sleep.dialogs.LogoutDialog
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.inner.InnerSettingActivity
import com.solnevik.sleep.pages.logout.DelUserActivity
import com.solnevik.sleep.pages.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ui.ImageCheckBox

class AboutActivity : ViewBindingActivity<ActivityAboutBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    /**
     * Tap counter for the header icon; the check in appIconClick and its reset both rely on this
     * starting value of 1.
     */
    private var appIconClickNum = 1

    override fun initViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()

        binding.titleBar.apply {
            setBarTitle(getString(R.string.about_us))
            setBack(this@AboutActivity)
        }

        binding.brv.apply {
            register(R.layout.item_about_top).onBind {
                val tvAppName: View? = it.getView(R.id.tvAppName)
                // The version line joins the channel and the fixed version with " v", so the text
                // reads as the channel followed by " v1.0.2".
                it.setText(R.id.tvAppVersion, String.format("%s v%s", AppConfig.channel, "1.0.2"))
                val ivIcon: View? = it.getView(R.id.ivIcon)
                ivIcon?.click {
                    appIconClick()
                }
            }

            /**
             * 隐私协议
             */
            register(R.layout.item_about).divider(0, dp2px(20f).toInt()).onBind {
                it.setImage(R.id.ivItem, R.drawable.ic_about_privacy)
                it.setText(R.id.tvItem, getString(R.string.privacy_agreement))
            }.onItemClick {
                WebActivity.startToPrivacy(this@AboutActivity)
            }

            /**
             * 用户协议
             */
            register(R.layout.item_about).divider(0, dp2px(20f).toInt()).onBind {
                it.setImage(R.id.ivItem, R.drawable.ic_about_user_protocol)
                it.setText(R.id.tvItem, getString(R.string.user_agreement))
            }.onItemClick {
                WebActivity.startToAgreement(this@AboutActivity)
            }

            /**
             * Personalised recommendations
             */
            register(R.layout.item_setting_checked).divider(0, dp2px(20f).toInt()).onBind {
                it.setText(R.id.tvItem, getString(R.string.personal_recommend))
                it.getView<ImageCheckBox>(R.id.checkBox)?.apply {
                    // On unless the user turned it off (-1).
                    setChecked(UserHelper.getUser()?.personRecom != -1)
                    setOnCheckedListener { _, isChecked -> updateRecommend(isChecked) }
                }
            }

            // A null user also passes this check, because null is not equal to true, so only a
            // user flagged as a visitor loses the delete-account, tips and logout rows. The check
            // runs once, when the list is built.
            if (UserHelper.getUser()?.isVisitorsLogin != true) {
                /**
                 * 注销用户
                 */
                register(R.layout.item_about).onBind {
                    it.setImage(R.id.ivItem, R.drawable.ic_about_del_user)
                    it.setText(R.id.tvItem, getString(R.string.del_account))
                }.onItemClick {
                    DelUserActivity.start(this@AboutActivity)
                }

                register(R.layout.item_about_del_user_tips)

                register(R.layout.item_about_logout).onBind {
                    val btnLogout: View? = it.getView(R.id.btnLogout)
                    btnLogout?.singleClick {
                        showLogoutDialog()
                    }
                }

            }

        }.buildLinear()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    private fun showLogoutDialog() {
        val dialog = LogoutDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
    }

    private fun appIconClick() {
        // Starting from 1, the tenth tap makes the counter 11, which passes the check, so ten taps
        // open the page; the reset to 1 means another ten taps are needed to open it again.
        appIconClickNum++

        if (appIconClickNum > 10) {
            InnerSettingActivity.start(requireActivity())
            appIconClickNum = 1
        }
    }

    private fun updateRecommend(isChecked: Boolean) {
        // The server and the cached user share this encoding, 0 when switched on and -1 when
        // switched off, which matches the read in the bind above.
        val personRecom = if (isChecked) 0 else -1
        val body = UpdateRecommendBody(personRecom)
        launchWithLoading(false) {
            // The request runs on the IO dispatcher, and the code after it resumes on the
            // coroutine's original context.
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.userApi.updateRecommend(body)
            }
            // On a failed response only a toast is shown, and the cached user keeps its old value.
            if (resp.respIsFail()) {
                return@launchWithLoading showTopToast(resp.msg)
            }
            // Without a cached user the server change stands but nothing is saved locally;
            // otherwise the stored user is updated so that later binds show the new state.
            val user = UserHelper.getUser() ?: return@launchWithLoading
            user.personRecom = personRecom
            UserHelper.save(user)
        }
    }

}
