/*
 * Collects a phone number and area code, asks the server to send a verification code, then opens
 * the verification screen with the number, the area code and the launch mode. One screen serves
 * both login and phone binding; the mode comes from the launching intent and is passed on
 * unchanged. Typing toggles the clear icon and the get-code button, while picking an area code
 * updates the shared mAreaCode that getCode later reads. The page closes itself when a
 * FinishPageEvent arrives, which depends on the EventBus registration made in initView.
 */
package com.solnevik.sleep.pages.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FinishPageEvent
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.databinding.ActivityPhoneLoginBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.clearText
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneLoginActivity : ViewBindingActivity<ActivityPhoneLoginBinding>() {

    companion object {
        const val TYPE_LOGIN = 1

        const val TYPE_BIND_PHONE = 2

        const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_LOGIN)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startBindPhone(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_BIND_PHONE)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the intent. A missing extra falls back to TYPE_LOGIN, so only
     * startBindPhone produces TYPE_BIND_PHONE.
     */
    private val type by lazy {
        intent.getIntExtra(EXTRA_TYPE, TYPE_LOGIN)
    }

    /**
     * Shown when the screen opens and replaced by each AreaCodeActivity result. getCode reads it
     * at request time, not at startup.
     */
    var mAreaCode = "86"

    override fun initViewBinding(): ActivityPhoneLoginBinding {
        return ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Without this registration onFinishPageEvent is never called.
        EventBus.getDefault().registerOnCreate(this)

        adaptBar()

        binding.etPhone.requestFocus()

        binding.tvAreaCode.text = mAreaCode
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.apply {
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This fires on every edit, including the one clearText makes, so the button
                    // state always follows the field's current text.
                    enableGetCode(s)
                }
            })

            ivClear.click {
                etPhone.clearText()
            }

            btnGetCode.click {
                getCode()
            }

            ivBack.click {
                finish()
            }

            viewAreaCode.click {
                AreaCodeActivity.startForResult(requireActivity()) {
                    mAreaCode = it
                    tvAreaCode.text = mAreaCode
                }
            }

            // Shift the content up while the soft keyboard is shown
            KeyboardUtils.registerSoftInputChangedListener(this@PhoneLoginActivity) {
                if (it > 0) {
                    // translationY is an absolute offset, so a 800px keyboard places the content
                    // 200px above its resting position; hiding the keyboard
                    // resets to an absolute 0.
                    contentLayout.animate().translationY(-it.toFloat() / 4).start()
                } else {
                    contentLayout.animate().translationY(0f).start()
                }
            }
        }
    }

    /**
     * The check uses the raw length, so text made only of spaces still enables the button. getCode
     * trims and checks again, so such input sends nothing.
     */
    private fun enableGetCode(s: CharSequence?) {
        val phone = s?.toString()

        if ((phone?.length ?: 0) > 0) {
            binding.ivClear.visible()
            binding.btnGetCode.setBackgroundResource(R.drawable.ic_get_code_enable)
            binding.btnGetCode.isEnabled = true
            binding.btnGetCode.setTextColor("#6F594C")
        } else {
            binding.ivClear.invisible()
            binding.btnGetCode.setBackgroundResource(R.drawable.ic_get_code_normal)
            binding.btnGetCode.isEnabled = false
            binding.btnGetCode.setTextColor("#C1BFB8")
        }
    }

    private fun getCode() {
        val phone = binding.etPhone.text.toString().trim()

        // A trimmed empty number returns early, so no request is sent and no loading indicator
        // appears.
        if (phone.isEmpty()) {
            return
        }

        // The area code is copied into a local, so the request body and VerifyCodeActivity receive
        // the same value even if the user picks another code while the request is running.
        val areaCode = mAreaCode
        val body = PhoneBody(phone, areaCode)

        launchWithLoading {
            // The network call runs on the IO dispatcher, and the result comes back here so the
            // toasts and navigation that follow run outside it.
            val response = withContext(Dispatchers.IO) {
                ApiHelper.userApi.getCode(body)
            }
            // On failure the server's message is shown and the user stays on this page. On success
            // a fixed confirmation toast appears before VerifyCodeActivity opens.
            if (response.respIsFail()) {
                showTopToast(response.msg)
            } else {
                showTopToast("验证码已发送")
                VerifyCodeActivity.start(this@PhoneLoginActivity, phone, type, areaCode)
            }
        }
    }

    /**
     * Any FinishPageEvent posted while this page is registered closes it. ThreadMode.MAIN makes
     * finish() run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishPageEvent(event: FinishPageEvent) {
        finish()
    }

}
