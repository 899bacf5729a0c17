/*
 * Bottom dialog base: onCreate builds the subclass binding, sets its root as content, then runs
 * initView, so views exist there.
 */
package com.solnevik.sleep.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import me.simple.nicedialog.NiceBottomDialog

abstract class ViewBindingBottomDialog<T : ViewBinding>(context: Context) : NiceBottomDialog(context) {

    /**
     * Unset until onCreate runs; earlier access throws.
     */
    lateinit var binding: T

    abstract fun initViewBinding(): T

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initViewBinding()
        setContentView(binding.root)
        initView()
    }
}
