/*
 * Hosts a title-and-content alert layout inside a TopCatDialog and lets callers set its texts. The
 * layout is attached in onViewCreated, and initAlert combines the text setters with the inherited
 * setRightText to wire a single button.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.databinding.DialogCommonAlertBinding
import com.solnevik.sleep.widgets.textview.XLTextView

class CommonAlertDialog: TopCatDialog() {
    /**
     * The layout is inflated on first access without being attached. Calling a setter before
     * onViewCreated inflates it early against binding.root, and onViewCreated then places that
     * same instance.
     */
    private val contentBinding by lazy {
        DialogCommonAlertBinding.inflate(layoutInflater,binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
    }

    fun setTitle(title: CharSequence) {
        contentBinding.tvTitle.text = title
    }

    fun getContentTV(): XLTextView {
        return contentBinding.tvContent
    }

    fun setContent(content: CharSequence) {
        contentBinding.tvContent.text = content
    }

    /**
     * Title, content and the right button in one call; the button runs onRight.
     */
    fun initAlert(
        title: CharSequence,
        content: CharSequence,
        rightText: CharSequence,
        onRight: () -> Unit
    ) {
        setTitle(title)
        setContent(content)
        setRightText(rightText, onClick = onRight)
    }
}
