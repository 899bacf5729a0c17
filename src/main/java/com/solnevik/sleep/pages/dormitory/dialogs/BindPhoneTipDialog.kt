/*
 * Shows a tip dialog built on TopCatDialog that asks the user to bind a phone number. The content
 * layout is inflated against the base dialog's root and installed in onViewCreated, and for the
 * community type the body text is replaced. The left button only dismisses, and the right button
 * opens the phone-binding screen and then dismisses. The type is passed through fragment
 * arguments, so it survives recreation.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solnevik.sleep.databinding.DialogBindPhoneBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.pages.login.PhoneLoginActivity

class BindPhoneTipDialog : TopCatDialog() {
    private val contentBinding: DialogBindPhoneBinding by lazy {
        // The binding is lazy, so it is first inflated in onViewCreated after super has run.
        DialogBindPhoneBinding.inflate(layoutInflater, binding.root, false)
    }

    private val type by lazy {
        // Missing arguments give null and a missing key gives TYPE_CHAT. Only TYPE_COMMUNITY
        // changes the text.
        arguments?.getInt(EXTRA_TYPE, TYPE_CHAT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        if (type == TYPE_COMMUNITY) {
            contentBinding.tvContent.text = "根据相关规定要求，发送动态和评论等相关功能需要先绑定手机号哦"
        }
        setLeftText("暂不绑定", onClick = {
            dismiss()
        })
        setRightText("去绑定", onClick = {
            PhoneLoginActivity.startBindPhone(requireActivity())
            dismiss()
        })
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val TYPE_CHAT = 1
        private const val TYPE_COMMUNITY = 2
        fun newInstance(type: Int): BindPhoneTipDialog {
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            val dialog = BindPhoneTipDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Only the community type has a shortcut here. Other types go through newInstance.
         */
        fun showCommunity(fm:FragmentManager) {
            newInstance(TYPE_COMMUNITY).showNowAllowingStateLoss(fm)
        }
    }
}
