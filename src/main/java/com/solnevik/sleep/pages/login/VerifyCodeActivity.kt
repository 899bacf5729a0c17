/*
 * Verifies an SMS code for the phone number and area code passed in the launching intent.
 * Depending on the type extra, it either logs in or binds the phone. Showing the page starts a
 * 60-second resend countdown. Finishing code entry sends the code to the matching endpoint. A
 * successful login saves the user, then opens the cartoon guide, check-in or main screen. The one
 * countdownTimer is created in startTimer, restarted by getCode and cancelled in onDestroy.
 */
package com.solnevik.sleep.pages.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FinishPageEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.databinding.ActivityVerifyCodeBinding
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.setting.HelpActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.setTextColor
import me.simple.ktx.eventbus.postEvent

class VerifyCodeActivity : ViewBindingActivity<ActivityVerifyCodeBinding>() {

    /**
     * A missing extra becomes an empty string, which makes postLogin, postBindPhone and getCode
     * return before any request.
     */
    private val phone: String by lazy { intent.getStringExtra("phone") ?: "" }
    /**
     * Falls back to "86" when the caller passes no area code.
     */
    private val areaCode: String by lazy { intent.getStringExtra("areaCode") ?: "86" }
    /**
     * An absent extra is treated as login, so only an explicit non-login type leads to phone
     * binding.
     */
    private val type: Int by lazy {
        intent.getIntExtra(
            "extra_type",
            PhoneLoginActivity.TYPE_LOGIN
        )
    }

    companion object {
        /**
         * @param type 1=验证码登录 其他=手机号绑定
         */
        @JvmStatic
        fun start(context: Context, phone: String, type: Int, areaCode: String) {
            // These extra keys must match the ones the lazy fields read, or the page falls back to
            // their defaults.
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("extra_type", type)
            intent.putExtra("areaCode", areaCode)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): ActivityVerifyCodeBinding =
        ActivityVerifyCodeBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        adaptBar()
        binding.tvPhone.text = "已发送验证码至${phone}"
        startTimer()
    }

    override fun initListener() {
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it > 0) {
                // Moves the content up by a quarter of the keyboard height, for example 800 px up
                // by 200 px. The offset is absolute, and the hide branch below resets
                // it to 0.
                binding.contentLayout.animate().translationY(-it / 4f).start()
            } else {
                binding.contentLayout.animate().translationY(0f).start()
            }
        }
        binding.ivBack.click {
            finish()
        }
        // Fires once the code field is complete. Both branches send the same PhoneLoginBody and
        // differ only in endpoint and success handling.
        binding.etVerCode.setOnCompleteListener { editable, code ->
            if (type == PhoneLoginActivity.TYPE_LOGIN) {
                postLogin(code)
            } else {
                postBindPhone(code)
            }
        }
        binding.btnGetCode.click {
            getCode()
        }

        binding.btnHelp.click {
            HelpActivity.start(this)
        }
    }

    /**
     * Kept as a field so getCode can restart the same countdown and onDestroy can cancel it, which
     * stops ticks from touching views after destruction.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * 启动定时器
     */
    private fun startTimer() {
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnGetCode.setBackgroundResource(R.drawable.ic_get_code_normal)
                binding.btnGetCode.isEnabled = false
                // Integer division truncates, so 59 400 ms remaining shows as "59s".
                binding.btnGetCode.text = "重新获取（${millisUntilFinished / 1000}s）"
                binding.btnGetCode.setTextColor("#C1BFB8")
            }

            override fun onFinish() {
                // Only onFinish re-enables the button, so getCode and its timer restart can run
                // only after a countdown has ended.
                binding.btnGetCode.setBackgroundResource(R.drawable.ic_get_code_enable)
                binding.btnGetCode.isEnabled = true
                binding.btnGetCode.text = "重新获取"
                binding.btnGetCode.setTextColor("#6F594C")
            }
        }
        countDownTimer?.start()
    }

    /**
     * 验证码登录
     */
    private fun postLogin(code: String) {
        if (phone.isEmpty() || code.isEmpty()) {
            showTopToast("手机号或验证码不能为空")
            return
        }
        val body = PhoneLoginBody(phone, code, areaCode)
        launchWithLoading(error = { enableLogin() }) {
            val result = withContext(Dispatchers.IO) { ApiHelper.userApi.phoneLogin(body) }
            // On failure the server message is shown and the page stays open, so the user can
            // enter the code again.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            loginSuccess(result.data!!)
        }
    }

    /**
     * 发送绑定手机号请求
     */
    private fun postBindPhone(code: String) {
        if (phone.isEmpty() || code.isEmpty()) {
            showTopToast("手机号或验证码不能为空")
            return
        }
        val body = PhoneLoginBody(phone, code, areaCode)
        launchWithLoading(error = { enableLogin() }) {
            val result = withContext(Dispatchers.IO) { ApiHelper.userApi.bindPhone(body) }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The FinishPageEvent goes to any subscribers before this page finishes, and the user
            // data is refreshed afterwards.
            showTopToast("绑定成功")
            postEvent(FinishPageEvent())
            finish()
            Repo.refreshUser()
        }
    }

    /**
     * The user is saved first because the else branch below reads it back through
     * UserHelper.getUser() rather than from data.
     */
    private fun loginSuccess(data: User) {
        UserHelper.save(data)
        postEvent(LoginEvent())
        // Hands the logged-in user to a caller that started this page for a result, under
        // "extra_user". This method does not finish the page itself.
        setResult(RESULT_OK, Intent().putExtra("extra_user", data))
        if (data.canShowGuideOne()) {
            TrackHelper.onEvent("ShowCartoonCourse")
            CartoonGuideDialog().showNowAllowingStateLoss(supportFragmentManager)
        } else {
            // Only an explicit false opens check-in. A true or null zeroGuide goes to the main
            // screen.
            if (UserHelper.getUser()!!.zeroGuide == false) {
                // 没有签到过
                CheckInActivity.start(requireActivity())
            } else {
                RouterHelper.startToMain(true)
            }
        }
        Repo.bindUToken()
    }

    private fun enableLogin() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its callbacks stop once the activity is destroyed.
        countDownTimer?.cancel()
    }


    private fun getCode() {
        // Unlike the submit methods, an empty phone returns silently here, with no toast.
        if (phone.isEmpty()) {
            return
        }
        val body = PhoneBody(phone, areaCode)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.userApi.getCode(body) }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("验证码已发送")
            // Restarts the 60-second countdown from the top once the server confirms the code was
            // sent.
            countDownTimer?.start()
        }
    }
}
