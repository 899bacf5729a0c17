/*
 * Runnable that, when run, shows ivMainLodger and hides tvLodgerText in the given binding.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.databinding.ActivityMainNew2Binding
import me.simple.ktx.gone
import me.simple.ktx.visible

class LodgerTextRunnable(private val binding: ActivityMainNew2Binding) : Runnable {
    override fun run() {
        binding.ivMainLodger.visible()
        binding.tvLodgerText.gone()
    }
}
