/*
 * Shows a tip inside the frame that TopCat2Dialog provides. Its layout is inflated lazily and set
 * as the content after the parent's onCreate has run.
 */
package com.solnevik.sleep.pages.model

import android.content.Context
import android.os.Bundle
import com.solnevik.sleep.databinding.DialogAutoBootTipBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog

class AutoBootTipDialog(context: Context) :
    TopCat2Dialog(context) {

    private val contentBinding by lazy { DialogAutoBootTipBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(contentBinding)
    }
}
