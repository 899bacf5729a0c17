/*
 * Runnable that, each time it runs, shows the lodger image view and hides the lodger text view in
 * the given binding.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.databinding.ActivityMainNewBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

class MainNewActivityLodgerTextRunnable(private val binding: ActivityMainNewBinding) : Runnable {
    override fun run() {
        binding.ivMainLodger.visible()
        binding.tvLodgerText.gone()
    }
}
