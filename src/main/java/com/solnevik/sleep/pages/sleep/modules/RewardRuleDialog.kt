/*
 * Shows the DialogRewardRuleBinding layout as a plain dialog with no data bound; creation only
 * sets the inflated view as content.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.content.Context
import android.os.Bundle
import com.solnevik.sleep.databinding.DialogRewardRuleBinding
import me.simple.nicedialog.NiceDialog

class RewardRuleDialog(context: Context) : NiceDialog(context) {
    /**
     * Lazy, so inflation waits until layoutInflater is first used in onCreate.
     */
    private val binding by lazy { DialogRewardRuleBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
