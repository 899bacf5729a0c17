/*
 * Shows a full-screen consent dialog with the agreement text and two tappable links, and lets the
 * user's choice decide whether the app goes on. onViewCreated installs the lazily inflated content
 * layout, builds the text in initContent, then wires the two buttons. Refusing closes the host
 * activity without saving consent. Agreeing saves consent, starts the other SDKs and calls
 * onAgreeListener before dismissing.
 */
package com.solnevik.sleep.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.databinding.DialogAgreementBinding
import com.solnevik.sleep.pages.web.WebActivity

import me.jessyan.autosize.AutoSizeCompat

class AgreementDialog : TopCatDialog() {

    //同意后回调
    var onAgreeListener: () -> Unit = {}

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The AutoSize global density is applied here and again in onViewCreated, so content
        // inflated later uses the converted metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        // Back presses and outside taps cannot close the dialog, so the user must press one of the
        // two buttons.
        isCancelable = false
        initContent()
        setLeftText(getString(R.string.not_agree)) {
            this.dismiss()
            // Declining finishes the host screen and leaves AppConfig.isAgreeProtocol unchanged.
            requireActivity().finish()
        }
        setRightText(getString(R.string.agree)) {
            // The flag is set first, so the SDK start-up and the listener already see consent as
            // recorded.
            AppConfig.isAgreeProtocol = true
            //初始化其他sdk
            App.get().initOtherSDK()
            onAgreeListener.invoke()
            this.dismiss()
        }

    }

    /**
     * The layout is inflated on first use in onViewCreated. binding.root supplies layout params,
     * and attachToRoot is false because setContentView adds the view.
     */
    private val contentBinding: DialogAgreementBinding by lazy {
        DialogAgreementBinding.inflate(
            layoutInflater,
            binding.root,
            false
        )
    }

    private fun initContent() {
        val appName = getString(R.string.app_name)
        //第一行
        val desc1 = getString(R.string.agreement_desc1) + appName + "。\n"
        //第二行
        val desc2 =
            getString(R.string.agreement_desc2) + appName + getString(R.string.agreement_desc3)
        // 第二行结尾
        val desc3 = getString(R.string.agreement_desc4) + "\n"
        //第三行
        val desc4 = getString(R.string.agreement_desc5) + appName + getString(R.string.agreement_desc6)


        // The newlines inside desc1 and desc3 split the plain text into its three lines.
        val tmp = desc1 + desc2 + desc3 + desc4
        val desc5 = getString(R.string.agreement_desc7)

        // The link spans are set on separate SpannableStrings from offset 0, then copied in with
        // their spans when appended.
        var contentSpannedString = SpannableStringBuilder(tmp)
        //用户协议
        val userProtocol =
            SpannableString("《" + getString(R.string.user_agreement) + "》")
        userProtocol.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startToAgreement(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the underline is removed; the link colour comes from the
                // ForegroundColorSpan below.
                ds.isUnderlineText = false
            }
        }, 0, userProtocol.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        userProtocol.setSpan(
            ForegroundColorSpan(Color.parseColor("#83B3E9")),
            0,
            userProtocol.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        contentSpannedString.append(userProtocol)


        //和字
        contentSpannedString.append(getString(R.string.he))

        //隐私协议
        val privacyPolicy = SpannableString("《" + getString(R.string.privacy_agreement) + "》")
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startToPrivacy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, privacyPolicy.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyPolicy.setSpan(
            ForegroundColorSpan(Color.parseColor("#83B3E9")),
            0,
            privacyPolicy.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        contentSpannedString.append(privacyPolicy)

        // desc5 is plain trailing text after the privacy link.
        contentSpannedString.append(desc5)

        // Without LinkMovementMethod, taps on the ClickableSpans would not open the web pages.
        contentBinding.content.movementMethod = LinkMovementMethod.getInstance()
        contentBinding.content.text = contentSpannedString
    }

}
