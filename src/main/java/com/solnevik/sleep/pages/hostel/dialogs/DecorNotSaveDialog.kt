/*
 * Builds a confirmation dialog on TopCatDialog, putting its own content layout into the base
 * dialog and wiring the left and right buttons to the back and save callbacks.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.databinding.DialogDecorNotSaveBinding
import com.solnevik.sleep.dialogs.TopCatDialog

class DecorNotSaveDialog : TopCatDialog() {
    /**
     * The lazy block defers inflation until onViewCreated, when the base binding already exists to
     * act as the parent.
     */
    private val contentBind by lazy {
        DialogDecorNotSaveBinding.inflate(layoutInflater, binding.root, false)
    }

    /**
     * 保存
     */
    var onSaveClick: (() -> Unit)? = null

    /**
     * 返回
     */
    var onBackClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContentView(contentBind)

        contentBind.tvDesc.text = getString(R.string.decor_not_save_content)

        setLeftText(getString(R.string.now_back)) {
            onBackClick?.invoke()
        }

        setRightText(getString(R.string.save_and_back)) {
            onSaveClick?.invoke()
        }
    }
}
