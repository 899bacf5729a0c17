/*
 * Launch screen that logs a launch event, waits two seconds, then routes the user onward and
 * closes itself. initView starts a CountDownTimer whose onFinish runs checkProtocol, which calls
 * startTo to choose the next screen by login state. onCreate closes a second launcher start when
 * the app's task already has activities beneath this one. onDestroy cancels the timer so no
 * routing fires after the screen is gone.
 */
package com.solnevik.sleep.pages.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivitySplashBinding
import com.solnevik.sleep.dialogs.AgreementDialog
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : ViewBindingActivity<ActivitySplashBinding>(), CancelAdapt {
    override fun initViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the content inflated afterwards uses AppTheme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Not being the task root while opened by a launcher MAIN intent means the app is already
        // running beneath this activity, so the splash finishes and leaves the existing task in
        // front.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                val action = intent.action
                if (action != null && action == Intent.ACTION_MAIN) {
                    finish();
                }
            }
        }
    }


    override fun initData() {
        Repo.getAgreement()
    }

    override fun initView() {
        TrackHelper.onEvent("MJLD.Launch")
        adaptBar()
        startTimer()
    }

    override fun initListener() {

    }


    private var timer: CountDownTimer? = null

    private fun startTimer() {
        // 倒计时结束后进入跳转流程
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                checkProtocol()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling keeps onFinish from routing and finishing after destruction, for example when
        // the user backs out within the two seconds.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun checkProtocol() {
        startTo()
    }

    private fun showProtocolDialog() {
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        AgreementDialog().apply {
            showNowAllowingStateLoss(supportFragmentManager)
            onAgreeListener = {
                LoginActivity.start(this@SplashActivity)
            }
        }
    }

    private fun visitorLogin() {
        val body = DidBody(AppConfig.getDeviceId())
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.visitorLogin(body)
            }
            if (result.isFailure()) {
                LoginActivity.start(this@SplashActivity)
                finish()
                return@launchWithLoading
            }
            UserHelper.save(result.data!!)
            result.data!!.apply {
                if (canShowGuideOne()) {
                    TrackHelper.onEvent("ShowCartoonCourse")
                    CartoonGuideDialog()
                        .showNowAllowingStateLoss(supportFragmentManager)
                } else {
                    RouterHelper.startToMain()
                    finish()
                }
                KVConfig.visitorLoginTime = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)
                Repo.bindUToken()
            }
        }
    }

    private fun startTo() {
        // A logged-in user whose zeroGuide is exactly false goes to check-in, while true and null
        // both go to main. Anyone not logged in goes to LoginActivity.
        if (UserHelper.isLogin()) {
            // 是否完成新手引导
            if (UserHelper.user!!.zeroGuide == false) {
                CheckInActivity.start(requireActivity())
            } else {
                RouterHelper.startToMain()
            }
        } else {
            LoginActivity.start(this, false)
        }
        // Every branch ends here, so pressing back on the next screen does not return to the
        // splash.
        finish()
    }
}
