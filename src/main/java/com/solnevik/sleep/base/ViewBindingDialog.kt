/*
 * Dialog base whose onCreate builds the subclass binding, sets its root as content, then calls
 * initView.
 */
package com.solnevik.sleep.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import me.simple.nicedialog.NiceDialog

abstract class ViewBindingDialog<T : ViewBinding>(context: Context) : NiceDialog(context) {

    /**
     * Unset until onCreate runs, so reading it before the dialog is created throws.
     */
    lateinit var binding: T

    abstract fun initViewBinding(): T

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initViewBinding()
        setContentView((binding.root))
        initView()
    }

    /**
     * Returns a fixed 0.7 as the dim amount the library base reads.
     */
    override fun setDimAmount(): Float {
        return 0.7F
    }
}
