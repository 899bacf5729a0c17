/*
 * Inflates the register/login binding against the parent dialog's root without attaching it, then
 * hands it to setContentView once the dialog's view exists.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.databinding.DialogRegisterAndLoginBinding

class RegisterAndLoginDialog:TopCatDialog() {
    /**
     * Lazy, so binding.root is read only on first use in onViewCreated, after the parent has set
     * up its own binding.
     */
    private val contentBinding by lazy {
        DialogRegisterAndLoginBinding.inflate(layoutInflater,binding.root,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
    }
}
