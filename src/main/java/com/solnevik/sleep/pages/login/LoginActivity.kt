/*
 * Drives the login screen: a protocol checkbox plus Google, phone and visitor sign-in, and the
 * steps that follow a server login. Each server call runs on Dispatchers.IO inside
 * launchWithLoading; a failed response shows its msg as a top toast and stops there. Google and
 * startLogin results flagged dataConflict go to showConflictDialog, which posts a ConflictsBody
 * built from a RegisterBody and, on success, ends in loginSuccess like a plain login. loginSuccess
 * and visitorLogin both save the user, then either show CartoonGuideDialog and stay open, or
 * navigate onward and finish. isChecked is copied into AppConfig.isAgreeProtocol on every toggle
 * and gates phone login behind the privacy dialog.
 */
package com.solnevik.sleep.pages.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.simple.proxy.ARProxy
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.req.ConflictsBody
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.GoogleLoginBody
import com.solnevik.sleep.beans.req.RegisterBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityLoginBinding
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.DataMigrateDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.CommonHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.singleClick
import me.simple.ktx.sendEmail
import me.simple.ktx.eventbus.postEvent

class LoginActivity : ViewBindingActivity<ActivityLoginBinding>() {

    /**
     * Lazily read, so the intent is only touched after the activity exists; a missing extra falls
     * back to TYPE_NORMAL.
     */
    private val extraType by lazy { intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) }

    /**
     * Starts false; the performClick in initListener flips it to true before the user sees the
     * screen.
     */
    private var isChecked = false

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        /**
         * Public so callers can read the User that loginSuccess puts into the result intent.
         */
        const val EXTRA_USER = "extra_user"
        private const val TYPE_NORMAL = 0
        private const val TYPE_VISITOR = 1
        /**
         * With clearTask left at its default of true, the login screen is started as the only
         * activity in a fresh task, so Back cannot return to earlier screens.
         */
        fun start(context: Context, clearTask: Boolean = true) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_TYPE, TYPE_NORMAL)
                if (clearTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        TrackHelper.onEvent("ShowLogin")
        adaptBar()
        createLink(binding.tvLink)
    }

    /**
     * Builds the agreement line as one span chain: plain text, a clickable privacy link, plain
     * text, a clickable user-agreement link; each link opens the matching WebActivity page.
     */
    private fun createLink(textView: TextView) {
        SpanUtils.with(textView)
            .append(getString(R.string.agree))
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append("《${getString(R.string.privacy_agreement)}》")
            .setClickSpan(Color.parseColor("#83B3E9"), false) {
                WebActivity.startToPrivacy(this)
            }
            .append(getString(R.string.ji))
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append("《${getString(R.string.user_agreement)}》")
            .setClickSpan(Color.parseColor("#83B3E9"), false) {
                WebActivity.startToAgreement(this)
            }
            .create()
    }

    override fun initListener() {
        // Toggles the flag, swaps the icon to match, and stores the new value in AppConfig so
        // other code sees the current choice.
        binding.ivChecked.click {
            isChecked = !isChecked
            if (isChecked) {
                binding.ivChecked.setImageResource(R.drawable.ic_item_checked)
            } else {
                binding.ivChecked.setImageResource(R.drawable.ic_item_normal)
            }
            AppConfig.isAgreeProtocol = isChecked
        }
        // Agreement starts out checked
        binding.ivChecked.performClick()

        binding.btnWx.click { wxLogin() }

        binding.btnQQ.click { qqLogin() }

        binding.ivHelp.click {
            // sendEmail throws when no app can handle the request, which is caught here and turned
            // into a toast.
            runCatching {
                sendEmail("help@mail.example")
            }.onFailure { showTopToast("No Email App") }

        }

        binding.ivSkipLogin.click { skipBtnClick() }

        // Without agreement the privacy dialog is shown first, and PhoneLoginActivity is only
        // started from its confirm button; with agreement it starts at once.
        binding.btnPhoneLogin.click {
            if (isChecked.not()) {
                showAlertDialog {
                    PhoneLoginActivity.start(this)
                }
            } else {
                PhoneLoginActivity.start(this)
            }
        }

        // singleClick keeps quick repeated taps from starting more than one sign-in flow.
        binding.btnGoogle.singleClick {
            googleLogin()
        }
    }

    /**
     * Loading is shown before the Google picker opens and cleared in the result callback, whatever
     * the outcome.
     */
    private fun googleLogin() {
        showLoading()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val gsc: GoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent: Intent = gsc.signInIntent
        // ARProxy delivers the result to the lambda instead of onActivityResult; the request code
        // passed here is the one the callback checks.
        ARProxy.navTo(this, signInIntent)
            .startActivityForResult(111) { requestCode, resultCode, data ->
                finishLoading()
                // Only a matching request code, RESULT_OK and non-null data reach the server
                // login; a cancel or any other result only logs a debug line.
                if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
                    val completedTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val account = completedTask.getResult(ApiException::class.java)
                    val nickName = account.displayName
                    val headimgurl = account.photoUrl
                    // The Google ID token is what the server receives, sent as the only field of
                    // GoogleLoginBody.
                    val unionId = account.idToken
                    LogHelper.debug(account.idToken.toString())
                    if (unionId.isNullOrEmpty()) {
                        showTopToast("idToken is Null")
                    } else {
                        val registerBody = GoogleLoginBody(unionId)
                        launchWithLoading(false) {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.userApi.googleLogin(registerBody)
                            }
                            if (result.respIsFail()) {
                                //登录失败，提示错误
                                showTopToast(result.msg)
                                // launchWithLoading was called with false here, so the loading
                                // state is cleared explicitly on failure.
                                finishLoading()
                                return@launchWithLoading
                            }
                            val user = result.data!!
                            if (user.dataConflict == true) {
                                // Copies the server's Google identity into a RegisterBody so
                                // showConflictDialog can build its ConflictsBody the same way as
                                // for startLogin.
                                val tempBody = RegisterBody().apply {
                                    openId = user.googoleSub
                                    loginType = user.loginType
                                    this.headimgurl = user.headimgurl
                                    this.nickName = user.nickName
                                }
                                showConflictDialog(user, tempBody)
                                return@launchWithLoading
                            }
                            loginSuccess(user)
                        }
                    }
                } else {
                    LogHelper.debug("GoogleSignIn Error")
                }
            }
    }

    private fun goToQQ() {
        Repo.getConfig {
            CommonHelper.joinQQGroup(this)
        }
    }

    private fun wxLogin() {
        TrackHelper.onEvent("ClickLogin", "QQ")
    }

    private fun qqLogin() {
        TrackHelper.onEvent("ClickLogin", "微信")
    }

    private fun testLogin() {
        startLogin(RegisterBody(2, "nickName", "openId", 1, "province", "city", null, "imgUrl", "unionId"))
    }

    /**
     * Shared login path for a prepared RegisterBody; loginType 2 is tracked under the QQ label and
     * any other value under the WeChat label, for both failure and success.
     */
    private fun startLogin(body: RegisterBody) {
        //登录
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.loginNew(body)
            }
            if (result.isFailure()) {
                //登录失败，显示错误信息
                showTopToast(result.msg)
                if (body.loginType != 2) {
                    TrackHelper.onEvent("LoginFailed", "微信登录失败")
                } else {
                    TrackHelper.onEvent("LoginFailed", "QQ登录失败")
                }
                return@launchWithLoading
            }
            if (body.loginType != 2) {
                TrackHelper.onEvent("LoginSuccess", "微信登录")
            } else {
                TrackHelper.onEvent("LoginSuccess", "QQ登录")
            }
            val user = result.data!!
            // When the server reports conflicting data the user must pick which data to keep
            // before login completes, so loginSuccess is not called here.
            if (user.dataConflict == true) {
                showConflictDialog(user, body)
                return@launchWithLoading
            }
            loginSuccess(user)
        }
    }

    /**
     * Order matters: the user is saved before LoginEvent is posted, so listeners can read the new
     * user, and the result is set before any finish.
     */
    fun loginSuccess(data: User) {
        UserHelper.save(data)
        postEvent(LoginEvent())
        // The key string equals EXTRA_USER, so callers receiving RESULT_OK can read the User with
        // that constant.
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_user", data))

        // When the cartoon guide is shown the activity stays open and is not finished here;
        // otherwise it routes onward and finishes.
        if (data.canShowGuideOne()) {
            TrackHelper.onEvent("ShowCartoonCourse")
            val cartoonDialog = CartoonGuideDialog()
            cartoonDialog.showNowAllowingStateLoss(supportFragmentManager)
        } else {
            // Reads the user just saved by UserHelper.save; zeroGuide false sends the user to
            // CheckInActivity, true or null goes to the main screen.
            if (UserHelper.user!!.zeroGuide == false) {
                //未引导
                CheckInActivity.start(this.requireActivity())
            } else {
                RouterHelper.startToMain()
            }
            finish()
        }

        // Runs in both branches, after navigation has been started.
        Repo.bindUToken()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Used only while isChecked is false; onAgree runs after the checkbox has been switched on.
     */
    private fun showAlertDialog(onAgree: () -> Unit) {
        TrackHelper.onEvent("ShowPrivacyPolicy")
        val dialog = CommonAlertDialog().apply {
            showNowAllowingStateLoss(supportFragmentManager)
        }

        // The title, text and buttons are set in a later main-thread message, after the dialog has
        // been shown.
        binding.root.post {
            dialog.setTitle(getString(R.string.login_alert_title))
            createDialogLink(dialog.getContentTV())
            dialog.setLeftText(getString(R.string.login_alert_cancel)) {
                // Cancel leaves isChecked untouched, which is still false, and only clears the
                // stored agreement.
                AppConfig.isAgreeProtocol = false
                dialog.dismiss()
            }
            dialog.setRightText(getString(R.string.login_alert_sure)) {
                TrackHelper.onEvent("AgreePrivacyPolicy")
                AppConfig.isAgreeProtocol = true
                dialog.dismiss()
                // isChecked is false here, so this click flips it to true, and the click handler
                // then writes true into AppConfig as well.
                binding.ivChecked.performClick()
                onAgree()
            }
        }
    }

    /**
     * Same span pattern as createLink, with three plain text parts around the two clickable
     * agreement links.
     */
    private fun createDialogLink(textView: TextView) {
        SpanUtils.with(textView)
            .append(getString(R.string.login_alert_content1))
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append("《${getString(R.string.privacy_agreement)}》")
            .setClickSpan(Color.parseColor("#CA9C72"), false) {
                WebActivity.startToPrivacy(this)
            }
            .append(getString(R.string.login_alert_content2))
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append("《${getString(R.string.user_agreement)}》")
            .setClickSpan(Color.parseColor("#CA9C72"), false) {
                WebActivity.startToAgreement(this)
            }
            .append(getString(R.string.login_alert_content3))
            .setForegroundColor(Color.parseColor("#6F594C"))
            .create()
    }

    /**
     * The dialog stays open after a failed migration so another choice can be made; it is
     * dismissed only on success.
     */
    fun showConflictDialog(data: User, registerBody: RegisterBody) {
        val dialog = DataMigrateDialog(this)
        dialog.show()
        dialog.setData(data)
        dialog.onChoice = { id ->
            val body = ConflictsBody(
                id,
                registerBody.loginType,
                registerBody.nickName,
                registerBody.openId,
                registerBody.sex,
                registerBody.province,
                registerBody.city,
                registerBody.country,
                registerBody.headimgurl,
                registerBody.unionId
            )
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.resolvingConflicts(body)
                }
                if (result.isFailure()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                showTopToast("迁移成功")
                dialog.dismiss()
                // loginSuccess runs only when the response carries a user; with null data the
                // dialog closes and the screen stays as it is.
                result.data.ifNotNull { loginSuccess(it) }
            }
        }
    }

    private fun skipBtnClick() {
        // A user who is already a visitor just leaves this screen; anyone else, including no saved
        // user, gets a new visitor login.
        if (UserHelper.user?.isVisitorsLogin == true) {
            finish()
        } else {
            visitorLogin()
        }
    }

    private fun visitorLogin() {
        // Set to true regardless of the checkbox state.
        AppConfig.isAgreeProtocol = true
        // The device id identifies the visitor to the server.
        val didBody = DidBody(AppConfig.getDeviceId())
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.visitorLogin(didBody)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val user = result.data!!
            UserHelper.save(user)
            // Stores today's date formatted as yyyy_MM_dd as the visitor login time.
            KVConfig.visitorLoginTime = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)

            // Unlike loginSuccess, no LoginEvent or activity result is sent, and the non-guide
            // branch goes straight to the main screen without the CheckInActivity check.
            if (user.canShowGuideOne()) {
                TrackHelper.onEvent("ShowCartoonCourse")
                val cartoonDialog = CartoonGuideDialog()
                cartoonDialog.showNowAllowingStateLoss(supportFragmentManager)
            } else {
                RouterHelper.startToMain()

                finish()
            }
            Repo.bindUToken()
        }
    }
}
